/*
 * Wires a GuessActivity to its inflated layout. The constructor finds each view by resource id
 * under the given root, casts it, and stores it in the activity's fields. It then attaches click
 * handlers to three image buttons. All three handlers forward to the same target.onClick, so the
 * activity must tell the buttons apart by the view it receives. The constructor must run after the
 * layout exists, because a missing id or a view of another type makes the required lookup fail
 * rather than leaving a null field.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GuessActivity_ViewBinding implements Unbinder {
  @UiThread
  public GuessActivity_ViewBinding(GuessActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.img = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.img, "field 'img'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.list, "field 'list'", RecyclerView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.tvtip, "field 'tvtip'", TextView.class);
    target.list2 = Utils.findRequiredViewAsType(source, com.fkcnial.xudnfe.R.id.list2, "field 'list2'", RecyclerView.class);
    View view;
    // The hint, up and tvnext buttons are first fetched as plain Views, so one reference can be
    // cast into the field and also receive the listener. The description names both the field and
    // the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, com.fkcnial.xudnfe.R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, com.fkcnial.xudnfe.R.id.hint, "field 'hint'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so rapid
    // taps reach onClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The up button is looked up by the appcompat library's up id, not by an id from the app's own
    // R class, so the layout must give that button exactly this id.
    view = Utils.findRequiredView(source, androidx.appcompat.R.id.up, "field 'up' and method 'onClick'");
    target.up = Utils.castView(view, androidx.appcompat.R.id.up, "field 'up'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fkcnial.xudnfe.R.id.tvnext, "field 'tvnext' and method 'onClick'");
    target.tvnext = Utils.castView(view, com.fkcnial.xudnfe.R.id.tvnext, "field 'tvnext'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
