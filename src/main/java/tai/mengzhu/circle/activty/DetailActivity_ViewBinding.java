/*
 * Fills DetailActivity's top bar and text view from the inflated layout; each lookup fails if the
 * id is absent or the view has another type, and unbind leaves both fields set.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DetailActivity_ViewBinding implements Unbinder {
   @UiThread
   public DetailActivity_ViewBinding(DetailActivity target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      target.mTextView = Utils.findRequiredViewAsType(source, androidx.media.R.id.text, "field 'mTextView'", TextView.class);
   }

   @Override
   public void unbind() {
   }
}
