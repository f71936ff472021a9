/*
 * Contract for animating an item view for its media model and clearing animations.
 */
package app.animation

import android.view.View
import ui.theme.config.MediaModel

interface AnimationListener {

    fun animateItem(view: View, model: MediaModel)

    fun clearAnimation()
}
