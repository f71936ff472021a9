/*
 * Connects Tab4Fragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the matching fragment field. It also attaches click listeners to the two step
 * buttons, and both forward to the fragment's onClick. It must run before any fragment code reads
 * those fields.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fkcnial.xudnfe.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    // findRequiredViewAsType throws when a view with this id is missing or has another type, and
    // the field name goes into the message.
    target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tv_yl'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_nl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tv_nl'", TextView.class);
    target.tv_tg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tv_tg'", TextView.class);
    target.tv_pzbj = Utils.findRequiredViewAsType(source, R.id.tv_pzbj, "field 'tv_pzbj'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    target.tv_wh = Utils.findRequiredViewAsType(source, R.id.tv_wh, "field 'tv_wh'", TextView.class);
    target.tv_jishen = Utils.findRequiredViewAsType(source, R.id.tv_jishen, "field 'tv_jishen'", TextView.class);
    target.tv_caishen = Utils.findRequiredViewAsType(source, R.id.tv_caishen, "field 'tv_caishen'", TextView.class);
    target.tv_xsha = Utils.findRequiredViewAsType(source, R.id.tv_xsha, "field 'tv_xsha'", TextView.class);
    target.tv_csha = Utils.findRequiredViewAsType(source, R.id.tv_csha, "field 'tv_csha'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    View view;
    // Both buttons share one onClick, which tells them apart by view id. DebouncingOnClickListener
    // ignores further clicks until its posted reset has run, so a fast double tap moves only one
    // day.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears nothing: the fragment fields and the click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
