/*
 * Animator callback that applies one animated Int as a bottom inset in three places each frame:
 * the map view's padding, the shadow marker's bottom margin and the overlay's padding. This keeps
 * the marker, the map and the overlay aligned.
 */
package app.locationpicker

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R.id as ViewIds
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

internal class ShadowMarkerListener(
    private val sheet: LocationPickerFragment,
    private val animator: ValueAnimator,
    private val shadowParams: ConstraintLayout.LayoutParams,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        sheet.mapView.setPadding(0, 0, 0, animator.animatedValue as Int)
        // The same LayoutParams object is changed and then assigned again each frame, so the view
        // lays out with the new margin.
        shadowParams.setMargins(0, 0, 0, animator.animatedValue as Int)
        (sheet.findCachedViewById(ViewIds.shadowMarker) as ImageView).layoutParams = shadowParams
        (sheet.findCachedViewById(ViewIds.locationOverLay) as LocationPickerOverlay)
            .setPadding(0, 0, 0, animator.animatedValue as Int)
    }
}
