/*
 * Wires Home_2Frament by hand. It looks up the icon image view and attaches a debounced click
 * listener to cq_btn that forwards to onClick.
 */
package tai.mengzhu.circle.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Home_2Frament_ViewBinding implements Unbinder {
    @UiThread
    public Home_2Frament_ViewBinding(Home_2Frament target, View source) {
        // findRequiredViewAsType throws if the id is absent from the layout or the view is the
        // wrong type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", QMUIRadiusImageView2.class);
        View view;
        // The button id comes from the app's R, while icon above uses the androidx.media R.
        view = Utils.findRequiredView(source, com.fkcnial.xudnfe.R.id.cq_btn, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * The field and listener are left in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
