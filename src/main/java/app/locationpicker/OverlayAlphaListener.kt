/*
 * Animator callback that copies each frame's value into the overlay's alphaValue and redraws it.
 */
package app.locationpicker

import android.animation.ValueAnimator
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

internal class OverlayAlphaListener(
    private val overlay: LocationPickerOverlay,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Reads the stored animator, not the callback argument, and casts to Float, so it must
        // animate floats.
        overlay.alphaValue = animator.animatedValue as Float
        overlay.invalidate()
    }
}
