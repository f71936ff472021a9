/*
 * Lists articles with an image, a title and a description, loading the image through Glide.
 */
package tai.mengzhu.circle.adapter;

import com.bumptech.glide.Glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class MoreAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleModel item) {
        // The launcher icon is shown while the image loads.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
