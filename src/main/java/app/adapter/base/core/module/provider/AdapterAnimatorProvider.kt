package app.adapter.base.core.module.provider

import android.view.View
import app.adapter.base.core.module.animator.AlphaAnimator
import app.adapter.base.core.module.animator.AnimatorProvider
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Plays the item animation of one adapter: each position animates once, the first time it is
 * shown, with the animators of [animator] (a fade-in by default).
 */
class AdapterAnimatorProvider(val adapter: BaseQuickAdapter<*, *>) {

    var animator: AnimatorProvider = AlphaAnimator()
    private var lastAnimatedPosition = -1

    fun animate(view: View, position: Int) {
        if (position <= lastAnimatedPosition) {
            return
        }
        lastAnimatedPosition = position
        for (anim in animator.createAnimators(view)) {
            anim.start()
        }
    }
}
