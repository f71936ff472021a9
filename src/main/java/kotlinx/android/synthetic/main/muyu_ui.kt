// View accessors for layout muyu_ui, as the retired Kotlin Android Extensions plugin generated
// them: one property per view id.
package kotlinx.android.synthetic.main.muyu_ui

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.fkcnial.xudnfe.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.tv_count: TextView get() = findViewById(R.id.tv_count)
val Activity.tv_describe: TextView get() = findViewById(R.id.tv_describe)
val Activity.iv_muyu: ImageView get() = findViewById(R.id.iv_muyu)
val Activity.iv_auto: ImageView get() = findViewById(R.id.iv_auto)
val Activity.ib_clear: ImageButton get() = findViewById(R.id.ib_clear)
