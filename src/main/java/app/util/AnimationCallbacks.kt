/*
 * Adapts Animation.AnimationListener events to optional Kotlin lambdas; an unset lambda turns its
 * event into a no-op.
 */
package app.util

import android.view.animation.Animation

class AnimationCallbacks(
    var onStart: ((Animation) -> Unit)? = null,
    var onEnd: ((Animation) -> Unit)? = null
) : Animation.AnimationListener {
    var onRepeat: ((Animation) -> Unit)? = null

    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke(animation)
        // Clearing after the first end means a reused listener runs onEnd only once.
        onEnd = null
    }

    override fun onAnimationRepeat(animation: Animation) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        onStart?.invoke(animation)
    }
}
