/*
 * Copies each animated Float value onto the target's scaleX and scaleY, so the view resizes evenly
 * on both axes. Mode 0 and every other mode set the same values.
 */
package app.order.card

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorListener(
    private val target: View,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                // The animated value must be a Float, or this cast throws.
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            } else -> {
            target.scaleX = animation.animatedValue as Float
            target.scaleY = animation.animatedValue as Float
            }
        }
    }
}
