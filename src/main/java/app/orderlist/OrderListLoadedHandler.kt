/*
 * Handles a loaded page of month groups for the activity. A non-empty page is appended to the
 * adapter, the list is shown, the error view is hidden and the counter is set from the stored
 * user's magicBagCount.
 */
package app.orderlist

import android.view.View
import android.widget.TextView
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.Order
import app.livedata.event.Event
import app.model.UiAction
import app.list.ListItem
import com.app.tgtg.model.remote.MonthlyOrders
import settings.AppSettings2

class OrderListLoadedHandler(
    private val activity: OrderListActivity
) : Function1<List<ListItem<MonthlyOrders>>, Unit> {

    override fun invoke(list: List<ListItem<MonthlyOrders>>) {
        activity.onLoadFailed()

        if (list.isNotEmpty()) {
            activity.adapter.addItems(list)
            activity.binding.itemList.visibility = View.VISIBLE
            activity.binding.errorView.visibility = View.GONE
            activity.binding.itemList.visibility = View.VISIBLE

            (activity.binding.adapterHolder.counter as TextView).text =
                AppSettings2.getUser().magicBagCount.toString()
        } else {
            // An empty result with no page loaded yet posts a TertiaryCallbackAction carrying the
            // do-nothing UnitLambda; an empty later page changes nothing.
            if (activity.viewModel.loadedPageCount == null) {
                activity.viewModel.resultState.postValue(
                    Event(UiAction.TertiaryCallbackAction(UnitLambda))
                )
            }
        }
    }


}
