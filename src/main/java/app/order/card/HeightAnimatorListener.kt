/*
 * Animator update listener that writes each animated Int into the height of the owner's
 * animatedView, with the width kept at match parent.
 */
package app.order.card

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

class HeightAnimatorListener(val params: LinearLayout.LayoutParams, val owner: OrderStatusView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be an Int, as from ValueAnimator.ofInt, or the cast throws.
        params.height = (animation.animatedValue as Int)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning layoutParams makes the view lay itself out again with the new height.
        owner.binding.animatedView.layoutParams = params
    }
}
