/*
 * Extension functions that forward text color and background resource to the standard View
 * setters.
 */
package app.ui

import android.view.View
import android.widget.TextView

fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}

fun View.applyBackgroundResource(resId: Int) {
    setBackgroundResource(resId)
}
