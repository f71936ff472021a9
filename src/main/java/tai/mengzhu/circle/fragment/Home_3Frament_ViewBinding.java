/*
 * Wires Home_3Frament by hand. It assigns the et_jm text field and sends debounced clicks on the
 * but view to onClick.
 */
package tai.mengzhu.circle.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;

public class Home_3Frament_ViewBinding implements Unbinder {
    @UiThread
    public Home_3Frament_ViewBinding(Home_3Frament target, View source) {
        // Throws if et_jm is missing from the layout or is not an EditText.
        target.et_jm = Utils.findRequiredViewAsType(source, R.id.et_jm, "field 'et_jm'", EditText.class);
        View view;
        // Only the listener is attached here; no field keeps this button.
        view = Utils.findRequiredView(source, R.id.but, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nothing is released, so et_jm and the listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
