/*
 * Fills MoreActivity's top bar and RecyclerView fields from the inflated layout by resource id,
 * failing the lookup if either view is absent or of another type; no click handlers are attached.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
