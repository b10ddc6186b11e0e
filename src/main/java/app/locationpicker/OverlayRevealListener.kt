/*
 * Does the same per-frame alpha update as OverlayAlphaListener, but also marks the overlay as
 * revealed before redrawing.
 */
package app.locationpicker

import android.animation.ValueAnimator
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

internal class OverlayRevealListener(
    private val overlay: LocationPickerOverlay,
    private val animator: ValueAnimator,
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        overlay.alphaValue = animator.animatedValue as Float
        // This is set on every frame, not only the first, and never cleared here.
        overlay.revealed = true
        overlay.invalidate()
    }
}
