// View accessors for layout activity_idiom_details, as the retired Kotlin Android Extensions
// plugin generated them: one property per view id.
package kotlinx.android.synthetic.main.activity_idiom_details

import android.app.Activity
import android.widget.TextView
import com.fkcnial.xudnfe.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.tv_pronounce: TextView get() = findViewById(R.id.tv_pronounce)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_meaning: TextView get() = findViewById(R.id.tv_meaning)
val Activity.tv_example: TextView get() = findViewById(R.id.tv_example)
val Activity.tv_provenance: TextView get() = findViewById(R.id.tv_provenance)
