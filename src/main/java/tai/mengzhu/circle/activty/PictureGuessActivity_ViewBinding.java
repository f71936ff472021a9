/*
 * Binds PictureGuessActivity's top bar, image and two list views, and routes clicks from two
 * buttons to the activity's single onClick handler.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PictureGuessActivity_ViewBinding implements Unbinder {
    @UiThread
    public PictureGuessActivity_ViewBinding(PictureGuessActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        View view;
        // Both buttons share target.onClick, which must tell them apart by view id.
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap triggers one call.
        view = Utils.findRequiredView(source, R.id.syt_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xyt_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The click listeners and field references stay in place after unbind, since nothing is
     * cleared here.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
