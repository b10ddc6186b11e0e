package app.orderview

import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.o_2
import app.order.card.HeightAnimatorListener
import app.order.card.OrderRatingCard
import app.order.card.OrderStatusView
import app.util.AnimatorCallbacks
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/*
 * The order screen's own steps of two shrinker-merged runnable groups (androidx.activity.k_2 kinds 6, 7
 * and 8, app.actions.ActionRunnable kind 12), as separate runnables so the order screen does not wait
 * on the other kinds of those groups.
 */

/**
 * After the order info faded out: the tap-to-collect view fades in over 250 ms while the dim view
 * fades out over 150 ms and then leaves the layout.
 */
class ShowTapToCollectAction(private val activity: OrderActivity) : Runnable {
    override fun run() {
        val tapToCollectView = activity.findCachedViewById(R.id.tapToCollectView) as LinearLayout
        // Alpha goes to 0 before the view becomes visible, so it fades in instead of flashing.
        tapToCollectView.alpha = 0f
        tapToCollectView.visibility = View.VISIBLE
        tapToCollectView.animate().alpha(1f).setDuration(250L).start()
        val dimAnimator = (activity.findCachedViewById(R.id.dimView) as ImageView).animate().alpha(0f).setDuration(150L)
        val callbacks = AnimatorCallbacks()
        callbacks.onEnd = o_2(4, activity)
        dimAnimator.setListener(callbacks).start()
    }
}

/** The rating card redraws in its rated state with the score just given. */
class MarkCardRatedAction(private val card: OrderRatingCard) : Runnable {
    override fun run() = card.checkForCardToRedeem()
}

/**
 * The status card shrinks by its collapsible part over 300 ms, keeping 8 dp (root 300 px,
 * collapsible 200 px, density 2: from 300 to 116 px).
 */
class CollapseStatusAction(private val statusView: OrderStatusView) : Runnable {
    override fun run() {
        val height = statusView.binding.rootLayout.height
        val collapsedHeight = height - statusView.binding.collapsibleView.height
        val animator = ValueAnimator.ofInt(height, dpToPx(8) + collapsedHeight)
        val layoutParams = statusView.binding.rootLayout.layoutParams
        animator.addUpdateListener(HeightAnimatorListener(layoutParams as LinearLayout.LayoutParams, statusView))
        animator.duration = 300L
        animator.start()
    }
}

/**
 * A high score was sent from the rating sheet: the card is marked rated half a second later and
 * the card list goes back to the top.
 */
class RatingSheetFollowUp(private val card: OrderRatingCard) : Runnable {
    override fun run() {
        // Handler() binds to the calling thread's looper; this runs from a main-thread post.
        Handler().postDelayed(MarkCardRatedAction(card), 500L)
        card.scrollToTop()
    }
}
