/*
 * Cancels an order from the third-party payment wait dialog. With an order id it notifies the
 * fragment's listener, or, when there is none, the hosting item or donation activity. It then
 * tracks an analytics event and dismisses the dialog.
 */
package app.ui

import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import analytics.AnalyticsAction
import analytics.EventTrackingManager

class CancelPaymentAction(
    private val fragment: WaitForThirdPartyDialog,
    private val orderId: String?) : () -> Unit {

    override fun invoke() {
        // If the fragment has no dialog, nothing runs: no cancel call, no tracking and no dismiss.
        fragment.dialog?.run {
            if (orderId != null) fragment.listener.let {
                when(it) {
                    // A host activity of any other type gets no cancel call.
                    null -> when(val a = fragment.activity) {
                        is ItemViewActivity -> a.onCancelOrder(orderId)
                        is DonationActivity -> a.onCancelOrder(orderId)
                    }
                    else -> it.onCancelOrder(orderId)
                }
            }
            EventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                "Order_Id",
                orderId ?: ""
            )
            dismiss()
        }
    }
}
