package tai.mengzhu.circle.adapter;

import imaging.core.request.ImageLoader;
import imaging.core.request.ImageRequest;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fkcnial.xudnfe.R;

import tai.mengzhu.circle.entity.DataModel2;

public class HomeMenuAdapter extends BaseQuickAdapter<DataModel2, BaseViewHolder> {
    /**
     * Binds each entry's title, and center-crops its image to fill the img view.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, DataModel2 item) {
        helper.setText(R.id.name, item.title);
        ((ImageRequest) ImageLoader.with(getContext()).load(item.img).centerCrop()).into((ImageView) helper.findView(R.id.img));
    }

    /**
     * Protected, so only subclasses or classes in this package can create it. It passes layout id
     * 0 to the base.
     */
    protected HomeMenuAdapter() {
        super(0);
    }
}
