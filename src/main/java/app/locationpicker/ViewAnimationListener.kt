/*
 * Animator callback where kind picks the effect. For kind 0, target is treated as a
 * LocationPickerFragment and its sheet peek height is set from an Int. For any other kind, an
 * ImageView is scaled on both axes from a Float.
 */
package app.locationpicker

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

internal class ViewAnimationListener(
    private val target: View,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Does nothing when sheetBehavior is null.
            0 -> (target as LocationPickerFragment).sheetBehavior?.setPeekHeight(animation.animatedValue as Int)
            else -> {
                target as ImageView
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }
        }
    }
}
