/*
 * Shows menu entries with a title and an image that Glide loads from the entry.
 */
package tai.mengzhu.circle.adapter;

import com.bumptech.glide.Glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import tai.mengzhu.circle.entity.DataModel2;

public class HomeMenuAdapter extends BaseQuickAdapter<DataModel2, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, DataModel2 item) {
        helper.setText(R.id.name, item.title);
        // Glide loads into the holder's img view and center-crops the image to fill it.
        Glide.with(getContext()).load(item.img).centerCrop().into((ImageView) helper.findView(R.id.img));
    }

    /**
     * Each entry is drawn with item_home_menu, its name above its image.
     */
    public HomeMenuAdapter() {
        super(R.layout.item_home_menu);
    }
}
