/*
 * When invoked, records the unredeemed-confirmed analytics event with Collected set to false, then
 * asks the order view model to mark the order as not collected.
 */
package app.orderview

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.activities.orderview.OrderActivity

class CancelCollectedAction(private val activity: OrderActivity): () -> (Unit) {
    override fun invoke() {
        EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_UNREDEEMED_CONFIRMED, "Collected", false)
        val e = OrderActivity.defaultCode
        activity.viewModel.markOrderNotCollected()
    }
}
