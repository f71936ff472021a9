/*
 * Wires CfqActivity's views: the constructor fills topBar and sends taps on the draw button to
 * onClick.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CfqActivity_ViewBinding implements Unbinder {
   @UiThread
   public CfqActivity_ViewBinding(CfqActivity target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      // Both lookups fail if the id is missing from the layout, and the debouncing listener
      // ignores taps that come too close together.
      View view = Utils.findRequiredView(source, R.id.cq_btn, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick();
         }
      });
   }

   @Override
   public void unbind() {
   }
}
