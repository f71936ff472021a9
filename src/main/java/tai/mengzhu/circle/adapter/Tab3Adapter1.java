/*
 * Shows strings as tabs and marks the one at selectedPosition with an orange background and white
 * text. Every other tab gets white with black text. Setting a position redraws all rows so the
 * previous tab loses its highlight.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Tab3Adapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 selects no tab, since no data index is negative.
     */
    public int selectedPosition = -1; // 当前选中的位置

    public Tab3Adapter1() {
        super(R.layout.tab3_item1);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        // The cast fails if the bg view is of another type.
        ImageView bg = (QMUIRadiusImageView2) helper.findView(R.id.bg);
        TextView tv = helper.findView(R.id.tv);
        int position = getItemPosition(item);
        // 根据选中状态设置背景颜色
        if (position == selectedPosition) {
            bg.setBackgroundColor(Color.parseColor("#FA5819")); // 选中时的背景颜色
            tv.setTextColor(Color.WHITE); // 选中时的文本颜色
        } else {
            bg.setBackgroundColor(Color.WHITE); // 未选中时的背景颜色
            tv.setTextColor(Color.BLACK); // 未选中时的文本颜色
        }
    }
}
