/*
 * Robolectric test of the provider that an AdapterAnimationFactory with only default members
 * creates for an adapter. Animating position 1 drops the view's alpha to 0 at once, and 300 ms of
 * main-looper time brings it up to 1.
 */
package app.adapter.base.core.module

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdapterAnimationFactoryTest {

    @Test
    fun eachPositionFadesInOnceWithTheAlphaAnimator() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val provider = object : AdapterAnimationFactory {}.create(adapter)
        val view = View(RuntimeEnvironment.getApplication())
        provider.animate(view, 1)
        assertEquals(0f, view.alpha, 0f)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.alpha, 0f)
        // Alpha is set to a marker value; a repeat call for position 1 and a call for position 0
        // both leave it at 0.3, so neither call animates.
        view.alpha = 0.3f
        provider.animate(view, 1)
        provider.animate(view, 0)
        assertEquals(0.3f, view.alpha, 0f)
    }
}
