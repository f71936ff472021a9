/*
 * Stores a view's last click time in its tag, defaulting to 0.
 */
package app.common.ext

import android.view.View

var <T : View> T.lastClickTime: Long
  set(value) = this.setTag(1766613352, value)
  get() = getTag(1766613352) as? Long ?: 0
