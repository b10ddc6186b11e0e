/*
 * Passes each UiAction to activity.showContent, but swaps any TertiaryCallbackAction for a new one
 * wrapping a FirstBagTracker, so the incoming callback is dropped.
 */
package app.orderlist

import app.model.UiAction
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew

class ErrorHandler(
    private val activity: OrderListActivity,
    private val viewModel: OrderListViewModelNew
) : Function1<UiAction, Unit> {

    override fun invoke(error: UiAction) {
        if (error is UiAction.TertiaryCallbackAction) {
            activity.showContent(UiAction.TertiaryCallbackAction(FirstBagTracker(activity, viewModel)))
        } else {
            activity.showContent(error)
        }
    }
}
