/*
 * When invoked, records the unredeemed-confirmed analytics event with Collected set to true, then
 * asks the order view model to redeem the order.
 */
package app.orderview

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.activities.orderview.OrderActivity

class ConfirmCollectedAction(private val activity: OrderActivity): () -> (Unit) {
    override fun invoke() {
        EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_UNREDEEMED_CONFIRMED, "Collected", true)
        val e = OrderActivity.defaultCode
        activity.viewModel.redeemOrder()
    }
}
