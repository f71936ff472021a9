/*
 * Assigns NameListActivity's top bar, name list and two banner containers from the inflated layout
 * by resource id. Each lookup fails if its view is missing or of another type, so the layout must
 * contain all four views. init then relies on these fields, including passing both banner
 * containers to loadBanners.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NameListActivity_ViewBinding implements Unbinder {
  @UiThread
  public NameListActivity_ViewBinding(NameListActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
