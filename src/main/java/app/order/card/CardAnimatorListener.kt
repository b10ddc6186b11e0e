/*
 * Applies each frame of a ValueAnimator to a view. Mode 0 writes an Int to the height of the
 * rating card's cardView, and any other mode writes a Float to both scale axes.
 */
package app.order.card

import android.animation.ValueAnimator
import android.view.View
import androidx.cardview.widget.CardView
import com.app.tgtg.R

class CardAnimatorListener(
    private val target: View,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            // Mode 0 animates the rating card's height, any other mode scales the view
            0 -> {
                ((target as OrderRatingCard).findCachedView(R.id.cardView) as CardView).layoutParams.let {
                    it.height = animation.animatedValue as Int
                    (target.findCachedView(R.id.cardView) as CardView).requestLayout()
                }
            } else -> {
                with(target) {
                    // The animated value must be a Float here.
                    scaleX = animation.animatedValue as Float
                    scaleY = animation.animatedValue as Float
                }
            }
        }
    }
}
