// View accessors for layout activity_compass, as the retired Kotlin Android Extensions plugin
// generated them: one property per view id.
package kotlinx.android.synthetic.main.activity_compass

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import com.fkcnial.xudnfe.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.iv_compass: ImageView get() = findViewById(R.id.iv_compass)
val Activity.btn_first: Button get() = findViewById(R.id.btn_first)
val Activity.btn_second: Button get() = findViewById(R.id.btn_second)
val Activity.btn_third: Button get() = findViewById(R.id.btn_third)
val Activity.btn_fourth: Button get() = findViewById(R.id.btn_fourth)
