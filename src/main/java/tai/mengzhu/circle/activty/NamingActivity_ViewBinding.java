/*
 * Looks up views under the given layout root by id and stores seven of them into the matching
 * NamingActivity fields. If a required view is missing or has the wrong type, it fails with a
 * message that names the field. Eight views also get a click listener, and every listener forwards
 * the clicked view to the same target.onClick. That method therefore receives clicks from all
 * eight views.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NamingActivity_ViewBinding implements Unbinder {
    @UiThread
    public NamingActivity_ViewBinding(final NamingActivity target, View source) {

        // topbar and et_name are only assigned here and get no click listener.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

        // One local is reused for each view that needs both a field and a listener. The view is
        // found first, then cast for the field, so the same found view can then receive its
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.malebg, "field 'malebg' and method 'onClick'");
        target.malebg = Utils.castView(view, R.id.malebg, "field 'malebg'", ImageView.class);
        // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
        // double tap reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.femalebg, "field 'femalebg' and method 'onClick'");
        target.femalebg = Utils.castView(view, R.id.femalebg, "field 'femalebg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);

        view = Utils.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
        target.et_date = Utils.castView(view, R.id.et_date, "field 'et_date'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.singleName, "field 'singleName' and method 'onClick'");
        target.singleName = Utils.castView(view, R.id.singleName, "field 'singleName'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.doubleName, "field 'doubleName' and method 'onClick'");
        target.doubleName = Utils.castView(view, R.id.doubleName, "field 'doubleName'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_male and tv_female are looked up only to attach a listener, so no field keeps a
        // reference to them.
        view = Utils.findRequiredView(source, R.id.tv_male, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_female, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This id comes from the androidx legacy library's R class, not the app's R. The layout's
        // view must carry that id, or the lookup fails.
        view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here, so the target's fields keep their views and the listeners stay
     * attached.
     */
    @Override
    public void unbind() {
    }
}
