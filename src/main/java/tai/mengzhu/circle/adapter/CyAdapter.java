/*
 * Lists idiom titles as rows that show question marks until their position is added to
 * selectedPositions, at which point the title and a tick appear.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.IdiomModel;

public class CyAdapter extends BaseQuickAdapter<IdiomModel, BaseViewHolder> {

    public List<Integer> selectedPositions = new ArrayList<>(); // 选中的位置列表

    public CyAdapter() {
        super(R.layout.item_text);
    }

    /**
     * Duplicates are kept, and the full refresh redraws every row, not only the new one.
     */
    public void addSelectedPosition(Integer position) {
        selectedPositions.add(position);
        notifyDataSetChanged(); // 刷新适配器以更新UI
    }

    @Override
    public void convert(BaseViewHolder helper, IdiomModel item) {
        // The position is looked up from the item in the data list, not taken from the holder.
        if (selectedPositions.contains(getItemPosition(item))) {
            // 如果当前item在选中列表中，则显示文本及文本后边的勾号
            helper.setText(R.id.tv, item.getTitle());
            helper.setVisible(R.id.iv, true);
        } else {
            // 否则，显示问号并隐藏文本后边的勾号
            helper.setText(R.id.tv, "？？？？");
            helper.setVisible(R.id.iv, false);
        }
    }
}
