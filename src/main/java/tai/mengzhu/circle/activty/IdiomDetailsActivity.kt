/*
 * Shows one idiom's details, looked up by a Long id passed in the intent extra "IdiomModelid".
 * `start` is the way in that puts the extra there. `init` reads it back, fetches the idiom and its
 * detail record from `DatabaseHelper`, and fills the text views.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import app.common.DatabaseHelper
import com.fkcnial.xudnfe.R
import kotlinx.android.synthetic.main.activity_idiom_details.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.ad.AdActivity

class IdiomDetailsActivity : AdActivity() {

    companion object {
        fun start(context: Context?, id: Long) {
            context?.startActivity<IdiomDetailsActivity>("IdiomModelid" to id)
        }
    }

    override fun init() {
        topBar.setTitle("提示")
        // With the extra absent, the id is 0, and both lookups receive 0.
        val idiomId: Long = intent.getLongExtra("IdiomModelid", 0)
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener {
                    finish()
                }
        val idiom = DatabaseHelper.findIdiom(idiomId)
        val idiomDetail = DatabaseHelper.findIdiomDetail(idiomId)
        tv_pronounce.text = idiom?.pronounce
        tv_title.text = idiom?.title
        tv_meaning.text = idiom?.summary
        // A missing detail record or field shows "无", while missing idiom fields leave null text.
        tv_example.text = idiomDetail?.example ?: "无"
        tv_provenance.text = idiomDetail?.provenance ?: "无"
    }

    override fun getLayoutId(): Int = R.layout.activity_idiom_details

}
