package app.util

import android.animation.Animator
import androidx.core.util.Consumer

/**
 * Forwards Animator events to optional consumers. A cancelled animator calls onAnimationCancel and
 * then onAnimationEnd, so both callbacks run.
 */
class AnimatorCallbacks(@JvmField var onEnd: Consumer<in Animator>? = null) : Animator.AnimatorListener {
    /**
     * The form the Java callers use: [onEnd] and a mask of the arguments left at their defaults
     * (the other callbacks always start unset).
     */
    constructor(onEnd: Consumer<in Animator>?, defaultsMask: Int) : this(onEnd)

    @JvmField var onStart: Consumer<in Animator>? = null
    @JvmField var onCancel: Consumer<in Animator>? = null
    @JvmField var onRepeat: Consumer<in Animator>? = null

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
