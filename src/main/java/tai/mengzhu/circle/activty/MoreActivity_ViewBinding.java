package tai.mengzhu.circle.activty;

import bindkit.internal.ViewFinder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Both views are required. The layout must provide topbar as a QMUITopBarLayout and rv as a
 * RecyclerView.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topBar = ViewFinder.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = ViewFinder.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
