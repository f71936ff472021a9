/*
 * Shows each SiZhuDateModel row as underlined text: its formatDate behind a Gregorian-date label.
 */
package tai.mengzhu.circle.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fkcnial.xudnfe.R
import tai.mengzhu.circle.entity.SiZhuDateModel

class SiZhuDateAdapter : BaseCheckPositionAdapter<SiZhuDateModel, BaseViewHolder>(R.layout.item_si_zhu_date) {

    override fun convert(holder: BaseViewHolder, item: SiZhuDateModel) {
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        // The flags are OR-ed onto the existing ones, so rebinding a recycled row keeps underline
        // and anti-aliasing set.
        tvDate.paintFlags = tvDate.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
        holder.setText(R.id.tvDate, "公历：" + item.formatDate)
    }
}
