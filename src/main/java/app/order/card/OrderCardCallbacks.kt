/*
 * Handles the rating card's would-buy-again events. Selecting opens the review flow when review
 * info is present. Confirming may show the best-before popup and fades out the submit button
 * before checking for a card to redeem. Declining to confirm makes the stars and the submit button
 * usable again.
 */
package app.order.card

import android.app.Activity
import android.widget.Button
import app.util.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

class OrderCardCallbacks(
    private val card: OrderRatingCard,
    activity: OrderActivity
) : OrderRatingCard.WouldBuyAgainListener {
    private val context = activity

    override fun onSelected(selected: Boolean) {
        if (selected) card.reviewInfo?.let { card.manager.launchReviewFlow(card.context as Activity, it) }
    }

    override fun onConfirmed(confirmed: Boolean, wouldBuyAgain: Boolean) {
        if (confirmed) {
            // The order is asserted non-null only when wouldBuyAgain is true, because &&
            // short-circuits.
            if (wouldBuyAgain && card.order!!.canShowBestBeforeExplainer) {
                OrderRatingCard.FoodNotFreshPopup.show(card, context)
            }

            (card.findCachedView(R.id.btnSubmit) as Button).animate().alpha(0f).setDuration(500).setListener(AnimatorCallbacks().apply {
                // The redeem check waits until the 500 ms fade has finished.
                onEnd = androidx.core.util.Consumer { _ -> card.checkForCardToRedeem() }
            } )

            // Returning here keeps the stars and the button locked after a confirmation.
            return
        }

        for (star in card.starViews) {
            star.isClickable = true
        }

        (card.findCachedView(R.id.btnSubmit) as Button).isEnabled = true
    }
}
