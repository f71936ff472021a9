/*
 * Checks that a BaseItemProvider inflates the layout it names into a view holder whose view is not
 * attached to the given parent. convert must then fill views found through that holder.
 */
package com.chad.library.adapter.base.provider

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fkcnial.xudnfe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemProviderTest {

    @Test
    fun holderInflatesTheProviderLayoutUnattached() {
        val provider = object : BaseItemProvider<String>() {
            // Any layout with a permission_title TextView would serve, so the popup layout is
            // reused.
            override fun getItemViewLayoutId() = R.layout.permission_popup

            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.permission_title, item)
            }
        }
        // The FrameLayout is passed as the parent, yet the inflated view must stay unattached to
        // it.
        val holder = provider.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        assertNull(holder.itemView.parent)
        provider.convert(holder, "相机")
        assertEquals("相机", holder.getView<TextView>(R.id.permission_title).text.toString())
    }
}
