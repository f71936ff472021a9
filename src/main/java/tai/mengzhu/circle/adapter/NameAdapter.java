/*
 * Shows each string of the list given at construction in an item_name row.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NameAdapter(List<String> data) {
        super(R.layout.item_name, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
