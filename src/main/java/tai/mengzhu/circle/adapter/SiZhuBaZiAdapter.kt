/*
 * Binds each string item to the tvItem text view of one row, using the item_si_zhu_ba_zi layout.
 */
package tai.mengzhu.circle.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fkcnial.xudnfe.R

class SiZhuBaZiAdapter : BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_si_zhu_ba_zi) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvItem, item)
    }
}
