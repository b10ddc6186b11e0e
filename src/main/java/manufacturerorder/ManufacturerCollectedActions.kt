package manufacturerorder

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity

/**
 * The manufacturer order screen's "collected" answer to the unredeemed question: logs
 * Collected=true, then redeems the order (as app.orderview.ConfirmCollectedAction on the order
 * screen).
 */
class ManufacturerCollectedAction(private val activity: ManufacturerOrderActivity) : () -> Unit {
    override fun invoke() {
        EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_UNREDEEMED_CONFIRMED, "Collected", true)
        activity.viewModel.redeemOrder()
    }
}

/**
 * The "not collected" answer: logs Collected=false, then marks the order not collected (as
 * app.orderview.CancelCollectedAction on the order screen).
 */
class ManufacturerNotCollectedAction(private val activity: ManufacturerOrderActivity) : () -> Unit {
    override fun invoke() {
        EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_UNREDEEMED_CONFIRMED, "Collected", false)
        activity.viewModel.markOrderNotCollected()
    }
}
