package app.util

import android.animation.Animator
import androidx.core.util.Consumer

/**
 * Forwards Animator events to optional consumers. A cancelled animator calls onAnimationCancel and
 * then onAnimationEnd, so both callbacks run.
 */
class AnimatorCallbacks(var onEnd: Consumer<Animator>? = null) : Animator.AnimatorListener {
    var onStart: Consumer<Animator>? = null
    var onCancel: Consumer<Animator>? = null
    var onRepeat: Consumer<Animator>? = null

    override fun onAnimationCancel(animator: Animator) {
        onCancel?.accept(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd?.accept(animator)
        // Nulled after the first end, so onEnd runs once; the other callbacks fire every time.
        onEnd = null
    }

    override fun onAnimationRepeat(animator: Animator) {
        onRepeat?.accept(animator)
    }

    override fun onAnimationStart(animator: Animator) {
        onStart?.accept(animator)
    }
}
