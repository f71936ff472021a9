/*
 * Renders each SiZhuSelectModel row as a title plus two boxes, tianGanValue and diZhinValue, each
 * styled in one of three states. In the row at checkedPosition, exactly one box gets the red-frame
 * highlight, chosen by tianGanSelected. In other rows, a box is filled red when the model flags it
 * selected and gray otherwise. Changing tianGanSelected rebinds the checked row only.
 */
package tai.mengzhu.circle.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.applyBackgroundResource
import app.ui.applyTextColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fkcnial.xudnfe.R
import tai.mengzhu.circle.entity.SiZhuSelectModel

class SiZhuSelectAdapter : BaseCheckPositionAdapter<SiZhuSelectModel, BaseViewHolder>(R.layout.item_si_zhu) {

    /**
     * The setter rebinds only the row at checkedPosition, since every other row renders the same
     * whatever this flag holds.
     */
    var tianGanSelected = true
        set(value) {
            field = value
            notifyItemChanged(checkedPosition)
        }

    init {
        // Starts with the first row checked, so a fresh list already highlights that row's tianGan
        // box.
        checkedPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: SiZhuSelectModel) {
        holder.setText(R.id.tvTitle, item.title)
        val tvTianGan = holder.getView<TextView>(R.id.tvTianGan)
        val tvDiZhi = holder.getView<TextView>(R.id.tvDiZhi)
        tvTianGan.text = item.tianGanValue
        tvDiZhi.text = item.diZhinValue
        // isSelected follows the highlight rule below: in the checked row exactly one of the two
        // views is true, and in every other row both are false.
        tvTianGan.isSelected = checkedPosition == holder.adapterPosition && tianGanSelected
        tvDiZhi.isSelected = checkedPosition == holder.adapterPosition && !tianGanSelected

        // The checked highlight takes priority over the model flag. For example, a checked row
        // with tianGanSelected and isTianGanSelect both true shows the red frame, not the filled
        // red.
        when {
            // tianGan checked - select color
            checkedPosition == holder.adapterPosition && tianGanSelected -> {
                tvTianGan.applyBackgroundResource(R.drawable.shape_red_frame_solid8)
                tvTianGan.applyTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            // marked as selected in the model
            item.isTianGanSelect -> {
                tvTianGan.applyBackgroundResource(R.drawable.shape_red_solid8)
                tvTianGan.applyTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // others
            else -> {
                tvTianGan.applyBackgroundResource(R.drawable.shape_gray_solid8)
                tvTianGan.applyTextColor(ContextCompat.getColor(context, R.color.black444))
            }
        }

        when {
            // diZhi checked - select color
            checkedPosition == holder.adapterPosition && !tianGanSelected -> {
                tvDiZhi.applyBackgroundResource(R.drawable.shape_red_frame_solid8)
                tvDiZhi.applyTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            // marked as selected in the model
            item.isDiZhiSelect -> {
                tvDiZhi.applyBackgroundResource(R.drawable.shape_red_solid8)
                tvDiZhi.applyTextColor(ContextCompat.getColor(context, R.color.white))
            }
            else -> {
                tvDiZhi.applyBackgroundResource(R.drawable.shape_gray_solid8)
                tvDiZhi.applyTextColor(ContextCompat.getColor(context, R.color.black444))
            }
        }
    }
}
