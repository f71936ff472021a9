/*
 * Shows a compass image that turns with the device's orientation, plus four buttons that each open
 * a randomly picked article. `init` creates the `OrientationSensor` and registers this activity as
 * its listener. `onResume` starts listening and `onPause` stops it, so readings only arrive while
 * the screen is in front. Each reading passes through `onOrientationChanged` to `rotateCompass`,
 * which animates from the angle stored in `currentDegree` to the new one.
 */
package tai.mengzhu.circle.activty

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.common.OrientationSensor
import com.fkcnial.xudnfe.R
import java.util.Random
import kotlinx.android.synthetic.main.activity_compass.*
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.ArticleModel

class CompassActivity : AdActivity(), OrientationSensor.OrientationListener {

    private var compassSensor: OrientationSensor? = null //罗盘（指南针）传感器
    /**
     * Target angle of the last rotation; the next animation starts from here.
     */
    private var currentDegree = 0f

    override fun getLayoutId(): Int = R.layout.activity_compass

    override fun init() {
        topBar.setTitle("问真轮盘")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }


        random = Random()
        val articles = ArticleModel.getData()
        compassSensor = OrientationSensor(context)
        compassSensor?.setListener(this)
        // The first three buttons draw from disjoint index ranges of `getData()`: 0–9, 10–19 and
        // 20–29 (a draw of 3 gives 3, 13 or 23). The list must therefore hold at least 30 entries.
        btn_first.setOnClickListener {
            articleIndex = random.nextInt(10)
            ArticleDetailActivity.start(context, articles[articleIndex])
        }
        btn_second.setOnClickListener {
            articleIndex = random.nextInt(10) + 10
            ArticleDetailActivity.start(context, articles[articleIndex])
        }
        btn_third.setOnClickListener {
            articleIndex = random.nextInt(10) + 20
            ArticleDetailActivity.start(context, articles[articleIndex])
        }
        // This button draws indices 0–9 from `getData1()` instead of `getData()`.
        btn_fourth.setOnClickListener {
            articleIndex = random.nextInt(10)
            ArticleDetailActivity.start(context, ArticleModel.getData1()[articleIndex])
        }
    }

    private var articleIndex: Int = 0
    private lateinit var random: Random
    override fun onOrientationChanged(degree: Float) {
        rotateCompass(degree)
    }

    private fun rotateCompass(degree: Float) {
        // The angle is negated so the image turns against the heading, e.g. a reading of 90 gives
        // -90.
        val toDegrees: Float = -degree
        // Both pivot values of 0.5 relative to self make the image spin about its own centre.
        val ra: RotateAnimation = RotateAnimation(
                currentDegree, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
        )
        ra.duration = 200
        iv_compass.startAnimation(ra)
        // Storing the target lets the next animation continue from where this one ended rather
        // than jumping back to 0.
        currentDegree = toDegrees
    }

    override fun onPause() {
        super.onPause()
        compassSensor?.stopListening()
    }

    override fun onResume() {
        super.onResume()
        compassSensor?.startListening()
    }
}
