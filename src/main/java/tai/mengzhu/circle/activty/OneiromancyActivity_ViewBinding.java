/*
 * Finds topBar and docs under the given root by id and assigns them to the activity. It fails with
 * a message naming the field if either view is missing or has another type. unbind releases
 * nothing.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OneiromancyActivity_ViewBinding implements Unbinder {
    @UiThread
    public OneiromancyActivity_ViewBinding(final OneiromancyActivity target, View source) {

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.docs = Utils.findRequiredViewAsType(source, R.id.docs, "field 'docs'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
