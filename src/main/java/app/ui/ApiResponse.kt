package app.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Animator update step posted by the rating stars; [kind] selects the property.
 * 1: the Float value scales [target] uniformly.
 */
class ApiResponse(private val kind: Int, private val target: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }
            else -> throw IllegalArgumentException("Unknown update kind $kind")
        }
    }
}
