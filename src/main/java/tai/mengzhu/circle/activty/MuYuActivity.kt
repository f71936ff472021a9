/*
 * Runs a tap-counting screen where each tap, manual or automatic, rotates the image, plays a
 * sound, optionally vibrates and floats a caption, and increments a count persisted in the
 * "record" prefs. init must run first, because it creates prefs and the SoundPool and wires the
 * listeners, and every later method dereferences prefs with !!. The auto button starts a runnable
 * that reposts itself on the handler, and isRunning records whether it is scheduled. Each tap
 * posts a RefreshEvent, which this activity also receives on the main thread to redraw the count.
 * onDestroy stops the loop, releases the sounds and unregisters.
 */
package tai.mengzhu.circle.activty

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast

import app.common.PrefsHelper
import appkit.core.util.common.RefreshEvent

import com.fkcnial.xudnfe.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import kotlinx.android.synthetic.main.muyu_ui.*

import org.greenrobot.eventbus.ThreadMode

import tai.mengzhu.circle.ad.AdActivity

class MuYuActivity : AdActivity() {
    private var prefs: PrefsHelper? = null
    private var soundPool: SoundPool? = null
    private var soundId: Int = 0
    /**
     * True only while beatRunnable is queued on the handler; both buttons read it to decide
     * between stopping and tapping.
     */
    private var isRunning = false
    /**
     * With 1000 ms, starting auto mode taps at 0 s, 1 s, 2 s and so on.
     */
    private var intervalMs: Long = 1000
    /**
     * A no-argument Handler binds to the creating thread's looper, so the beats and their view
     * updates run on the main thread.
     */
    private val handler = Handler()
    override fun getLayoutId(): Int {
        return R.layout.muyu_ui
    }
    @SuppressLint("SetTextI18n")
    private fun setupButtonListeners() {
        // Draws the stored count once, before any tap, so it is visible as soon as the screen
        // opens.
        updateCountView()

        // 点击木鱼
        iv_muyu.setOnClickListener {
            if (isRunning) {
                // A tap on the fish ends the automatic beat.
                isRunning = false
                handler.removeCallbacks(beatRunnable)
            } else {
                // 触发木鱼声、震动和反馈
                doTap()
                triggerFeedback()
            }
        }

        iv_auto.setOnClickListener {
            if (isRunning) {
                isRunning = false
                handler.removeCallbacks(beatRunnable)
            } else {
                // 立即敲击一次，然后每 intervalMs 自动敲击
                doTap()
                triggerFeedback()
                isRunning = true
                handler.postDelayed(beatRunnable, intervalMs)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateCountView() {
        // INVISIBLE rather than GONE keeps the count's layout space when it is hidden.
        if (prefs!!.getBoolean("isshowcount", true)) {
            tv_count.visibility = View.VISIBLE
            tv_count.text = "${prefs?.getInt("count", 0)}"
        } else {
            tv_count.visibility = View.INVISIBLE
        }
    }

    private fun doTap() {
        // 木鱼拍打动画
        val rotate = RotateAnimation(
            0f, 15f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        rotate.duration = 200
        rotate.fillAfter = false
        iv_muyu.startAnimation(rotate)

        // 木鱼声
        val volume = prefs!!.getInt("volume", 10)
        // Maps a 0–10 setting to a 0.0–1.0 gain, so the default 10 gives 1.0 and 5 gives 0.5.
        val v = volume * 0.1f
        // Priority 0, loop 0 plays once, and rate 1f is normal speed.
        soundPool?.play(soundId, v, v, 0, 0, 1f)

        // 功德计数
        val newCount = prefs!!.getInt("count", 0) + 1
        prefs!!.putInt("count", newCount)
        updateCountView()

        // 通知 UI
        EventBus.getDefault().post(RefreshEvent())
    }

    private fun triggerFeedback() {
        // 震动
        if (prefs!!.getBoolean("isvibrate", true)) {
            val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(500L)
        }

        // 文字提示
        tv_describe.text = prefs!!.getString("describe", "功德 +1")
        tv_describe.setTextColor(Color.WHITE)
        if (!prefs!!.getBoolean("isshowtext", true)) return
        tv_describe.visibility = View.VISIBLE

        val animationSet = AnimationSet(true).apply {
            repeatCount = 1

        }

        val alpha = AlphaAnimation(1f, 0f).apply {
            duration = 500
            fillAfter = true
        }
        animationSet.addAnimation(alpha)

        val translate = TranslateAnimation(0f, 0f, 0f, -100f).apply {
            duration = 500
            setInterpolator(mActivity, android.R.anim.cycle_interpolator)
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Hiding the caption at the end lets the next tap make it VISIBLE and restart the
                // animation.
                override fun onAnimationEnd(animation: Animation) {
                    tv_describe.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        animationSet.addAnimation(translate)

        tv_describe.startAnimation(animationSet)
    }

    override fun init() {
        // Registering before any tap can post means refresh receives every RefreshEvent, and the
        // unregister in onDestroy balances this call.
        EventBus.getDefault().register(this)
        topbar.setTitle("电子木鱼")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // prefs must exist before setupButtonListeners, because updateCountView runs there and
        // uses prefs!!.
        prefs =
            PrefsHelper(mContext, "record")


        // 初始化音效
        soundPool = SoundPool.Builder()
            .setMaxStreams(10)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
        // The ?: fallback stores -1 when soundPool is null.
        soundId = soundPool?.load(mContext, R.raw.tone1, 0) ?: -1
        setupButtonListeners()
        //清零
        ib_clear.setOnClickListener {
            // Asks for confirmation first, and "取消" only closes the dialog through the shared
            // listener.
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage("确定要清零吗")
                .addAction("取消", DismissDialogListener)

                .addAction(
                    0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, index ->

                    Toast.makeText(
                        mActivity,
                        "清零成功", Toast.LENGTH_SHORT
                    ).show()
                    // Resets the count, notifies subscribers and redraws the view before closing
                    // the dialog.
                    prefs!!.putInt("count", 0)
                    //notify
                    EventBus.getDefault().post(RefreshEvent())
                    updateCountView()
                    dialog.dismiss()
                }
                .show()

        }
    }

    /**
     * Each run taps and then requeues itself, so the loop lasts until removeCallbacks in a button
     * handler or in onDestroy.
     */
    private val beatRunnable = object : Runnable {
        override fun run() {
            doTap()
            triggerFeedback()
            handler.postDelayed(this, intervalMs)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the beats before releasing the SoundPool keeps a queued tap from playing on a
        // released pool.
        handler.removeCallbacks(beatRunnable)
        soundPool?.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers events on the main thread, so updateCountView can touch views whichever
     * thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        updateCountView()
    }
}
