/*
 * Sends each animation frame's float value to one of two targets, chosen by kind: kind 0 moves the
 * item view title vertically, and any other kind sets the location picker overlay's progress. The
 * value is read from the stored animator and must be a Float.
 */
package app.itemview

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class AnimationUpdateListener(
    val target: KeyEvent.Callback,
    val animator: ValueAnimator,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = when (kind) {
        0 -> (target as ItemViewActivity).binding.titleText
            .setTranslationY(animator.animatedValue as Float)
        else -> (target as LocationPickerOverlay).let {
            it.animationProgress = animator.animatedValue as Float
            // Forces a redraw so the overlay paints the new progress.
            it.invalidate()
        }
    }
}
