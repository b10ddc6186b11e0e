/*
 * Applies each frame of one ValueAnimator to one of several targets, chosen by the integer type
 * given at construction. Each case casts the stored target to the class it expects. Cases 0, 2 and
 * 3 read the animated value as an Int, and case 1 reads it as a Float. Any other type ignores the
 * value and only requests a layout of the feedback sheet's container.
 */
package app.orderview

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import androidx.cardview.widget.CardView
import app.discover.DiscoverAlmostSoldOutView
import app.order.card.OrderRatingCard
import app.ui.UserFeedbackBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * The target must match the type: 0 OrderActivity, 1 any View, 2 OrderRatingCard, 3
 * DiscoverAlmostSoldOutView, anything else UserFeedbackBottomSheet. A mismatch throws
 * ClassCastException on the first frame.
 */
class AnimatorUpdateDispatcher(private val target : KeyEvent.Callback,
                               private val type : Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as OrderActivity
                val e = OrderActivity.defaultCode
                // The bottom sheet's collapsed height follows the animation frame by frame.
                view.bottomsheetBehavior.setPeekHeight(animation.animatedValue as Int)
            }
            1 -> {
                val view = target as View
                val e = OrderRatingCard.DEFAULT_RATING
                // Using the same value on both axes keeps the scaling uniform.
                view.scaleX = animation.animatedValue as Float
                view.scaleY = animation.animatedValue as Float
            }
            2 -> {
                val view = target as OrderRatingCard
                val e = OrderRatingCard.DEFAULT_RATING
                val params = view.findViewById<CardView>(R.id.cardView).layoutParams
                // Setting height on the layout params does not resize the card by itself, so the
                // requestLayout below is needed for the new height to apply.
                params.height = animation.animatedValue as Int
                view.findViewById<CardView>(R.id.cardView)
                    .requestLayout()
            }
            3 -> {
                val view = target as DiscoverAlmostSoldOutView
                val e = DiscoverAlmostSoldOutView.INITIAL_VALUE
                view.binding.progressBar
                    .progress = animation.animatedValue as Int
            }
            else -> {
                val view = target as UserFeedbackBottomSheet
                view.binding.layoutContainer.requestLayout()
            }
        }
    }
}
