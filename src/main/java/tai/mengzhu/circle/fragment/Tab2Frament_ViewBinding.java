/*
 * Binds Tab2Frament's views by hand. It assigns the fl_feed, coverView, tv_name and byb_btnView
 * fields and attaches debounced click listeners. The coverView listener and those on img2 through
 * img9 and shen_detail_btn all forward to the same onClick, so that method must tell the source
 * apart by the view it receives. byb_btn alone calls bybClick, which takes no view. Each lookup
 * throws if its id is missing from the layout.
 */
package tai.mengzhu.circle.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Tab2Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        View view;
        // One lookup serves both the coverView field and its listener; castView then checks the
        // type and throws if it is not a QMUIRadiusImageView2.
        view = Utils.findRequiredView(source, R.id.coverView, "field 'coverView' and method 'onClick'");
        target.coverView = Utils.castView(view, R.id.coverView, "field 'coverView'", QMUIRadiusImageView2.class);
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable
        // runs, so fast double taps give one call.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // tv_name only gets a field; it has no listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        View secondView;

        // A separate variable holds byb_btn, so its field and listener are bound before view is
        // reused below.
        secondView = Utils.findRequiredView(source, R.id.byb_btn, "field 'byb_btnView' and method 'bybClick'");

        target.byb_btnView = Utils.castView(secondView, R.id.byb_btn, "field 'byb_btnView'", QMUIAlphaImageButton.class);

        secondView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // bybClick takes no arguments, so it cannot tell which view was tapped;
                        // only byb_btn is wired to it.
                        target.bybClick();
                    }
                });

        // view is reassigned for each button. Earlier listeners capture only target, so
        // reassigning does not change them.
        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Every image from img2 to img9 gets only a listener and no field, so the fragment sees
        // them only as the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.img5, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img6, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img7, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img8, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = Utils.findRequiredView(source, R.id.img9, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        // shen_detail_btn also goes to onClick, sharing it with coverView and the eight images.
        view = Utils.findRequiredView(source, R.id.shen_detail_btn, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nothing is cleared here, so the fields and all listeners still point at target after unbind.
     */
    @Override
    public void unbind() {
    }
}
