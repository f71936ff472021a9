/*
 * Draws strings as tiles in one of three states, keyed by layout position: ic_1 by default, ic_2
 * when selected, and ic_3 with the text invisible when hidden. The hidden check runs after the
 * selected check, so a position in both lists ends up hidden. Both lists only grow through the add
 * methods.
 */
package tai.mengzhu.circle.adapter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import java.util.ArrayList;
import java.util.List;

public class GuessChooseAdater extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<Integer> selectedPositions = new ArrayList<>(); // 选中的位置列表
    public List<Integer> hiddenPositions = new ArrayList<>(); // 隐藏的位置列表

    public GuessChooseAdater() {
        super(R.layout.item_choose);
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Replaces the list reference without a refresh, so later changes the caller makes to its list
     * show on the next redraw.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public void addSelectedPosition(int position) {
        selectedPositions.add(position);
        notifyDataSetChanged(); // 刷新适配器以更新UI
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.tv, item);
        helper.setVisible(R.id.tv, true);
        helper.setBackgroundResource(R.id.tv, R.mipmap.ic_1);
        getItemPosition(item);
        if (selectedPositions.contains(helper.getLayoutPosition())) {
            helper.setBackgroundResource(R.id.tv, R.mipmap.ic_2);
            helper.setVisible(R.id.tv, true);
        }
        // For example, position 3 in both lists first gets ic_2 and then ends with ic_3 and no
        // visible text.
        if (hiddenPositions.contains(helper.getLayoutPosition())) {
            Log.i("8989", "convert: "+item);
            helper.setBackgroundResource(R.id.tv, R.mipmap.ic_3);
            helper.setVisible(R.id.tv, false);
        }
    }

    /**
     * Appends without removing duplicates, then redraws every tile.
     */
    public void addHiddenPositions(List<Integer> hiddenPositions) {
        this.hiddenPositions.addAll(hiddenPositions);
        notifyDataSetChanged();
    }

    public List<Integer> getHiddenPositions() {
        return this.hiddenPositions;
    }
}
