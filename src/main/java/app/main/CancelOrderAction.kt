/*
 * Cancels one order through the presenter's account service and reacts to the returned
 * CancelOrderState. A success records two analytics events and then opens the order. An already
 * cancelled order or a missed deadline is left alone.
 */
package app.main

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.CancelOrderState

class CancelOrderAction(
    private val presenter: MainPresenter,
    private val order: Order,
) {
    suspend fun execute() {
        // Any state other than the three named ones reaches the view as an error wrapping a bare
        // Throwable with no message.
        when (presenter.accountService.handleOrder(order)) {
            CancelOrderState.SUCCESS -> {
                // The manufacturer attribute is true only for an exact "MANUFACTURER" orderType;
                // with the literal on the left, a null orderType gives false.
                EventTrackingManager.trackEventWithAttribute(
                    AnalyticsAction.OTHER_PURCHASE_CANCELLED,
                    "Manufacturers_Item",
                    "MANUFACTURER" == order.orderType
                )
                EventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.BRAZE_CORE_PURCHASE_CANCELLED,
                    mapOf("Store_Name" to order.storeNameAndBranch)
                )
                presenter.navigator.onOrderAction(order, "Collection_Time_Changed_Popup")
            }

            CancelOrderState.ALREADY_CANCELLED, CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
                // Nothing to do
            }

            else -> presenter.view.onError(Throwable())
        }
    }
}
