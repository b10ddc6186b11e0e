/*
 * Reads locally stored orders, ignores MANUFACTURER ones, and alerts the user to changed
 * collection times and then to changed collection states, before passing the pair's first part to
 * processOrders and refreshing the view. The shared navigating flag is set when a popup opens and
 * cleared only by that popup's button callbacks, so a time popup opened here blocks the state
 * popup in the same run.
 */
package app.main

import analytics.AnalyticsAction
import com.app.tgtg.R
import kotlinx.coroutines.launch

suspend fun MainPresenter2.checkReceipts() {
    val localOrders = accountService.getLocalConfig()
    if (menuPending) {
        view.showLoading()
    }
    verifyEmailPending = false
    val order = localOrders.second.filter { it.orderType != "MANUFACTURER" }
    val changedTimeOrders = order.filter { it.hasCollectionTimeChanged }
    val changedOrders = order.filter { it.hasCollectionStateChanged }

    if (changedTimeOrders.isNotEmpty()) {
        navigating = true
        // A single order gets its own popup, whose first action cancels that order; two or more
        // orders share one generic dialog that leads home.
        if (changedTimeOrders.size == 1) {
            view.showOrder(changedTimeOrders[0], {
                // Runs the cancel action in a coroutine on scope, so the callback returns without
                // waiting for it.
                scope.launch { CancelOrderAction(this@checkReceipts, changedTimeOrders[0]).execute() }
                navigating = false
            }) {
                analyticsState.trackEvent(AnalyticsAction.ACTION_COLLECTION_TIME_CHANGED_OK)
                navigating = false
            }
        } else {
            view.showDialog(
                R.string.collection_changed_popup_title_time_multi,
                R.string.collection_changed_popup_body_multi_time,
                R.string.collection_changed_primary_action_go_to_reservations,
                {
                    navigator.showHome()
                    navigating = false
                }) {
                navigating = false
            }
        }
        analyticsState.trackEventWithProperties(AnalyticsAction.SCREEN_COLLECTION_TIME_CHANGED, null)
    }

    // Skipped while a menu is pending or another popup is open; for example, with one time-changed
    // and one state-changed order, only the time popup appears in this run.
    if (changedOrders.isNotEmpty() && !menuPending && !navigating) {
        navigating = true
        if (order.size == 1) {
            view.showDialog(
                R.string.collection_changed_popup_title_state,
                R.string.collection_changed_popup_body_state,
                R.string.collection_changed_primary_action_go_to_reservation,
                {
                    navigator.showOrderStateChangedPopup(order[0], "State_Changed_Popup")
                    navigating = false
                }) {
                navigating = false
            }
        } else {
            view.showDialog(
                R.string.collection_changed_popup_title_state_multi,
                R.string.collection_changed_popup_body_multi_state,
                R.string.collection_changed_primary_action_go_to_reservations,
                {
                    navigator.showHome()
                    navigating = false
                }) {
                navigating = false
            }
        }
        analyticsState.trackEventWithAttribute(AnalyticsAction.SCREEN_ORDER_CHANGED_ALERT, "Order_Changed_Count", order.size)
    }

    processOrders(localOrders.first)
    view.refreshView()
}
