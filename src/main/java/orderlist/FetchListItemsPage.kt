/*
 * Loads one page of monthly orders into the view model's LiveData. On success it saves the
 * returned magic bag count into the stored impact settings and posts the months as type-1 items.
 * It then either moves the pageIndex and loadedPageCount cursor to the response's next year and
 * month, or stops paging when no months arrive. Cancellation is rethrown. Any other failure falls
 * back to local orders grouped by purchase year and month, or posts a retry or tertiary action
 * when there are none.
 */
package orderlist

import app.livedata.event.Event
import app.list.ListItem
import app.model.UiAction
import app.util.DateFormatter
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import java.net.UnknownHostException
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import settings.AppSettings2

internal suspend fun OrderListViewModelNew.fetchListItemsPage() {
    try {
        // The !! turns a null response into an exception, which the fallback branch below handles.
        val o = repository.getAllOrders(pageIndex, loadedPageCount)!!

        val magicBagCount = o.magicBagCount ?: 0
        val impact = AppSettings2.getImpact()
        impact.magicBagCount = magicBagCount
        AppSettings2.saveImpact(impact)

        // The list is posted even when it is empty, so observers still get a page before paging
        // stops.
        orders.postValue(Event(o.monthlyOrders.orEmpty().map { ListItem(it, 1) }))
        if(o.monthlyOrders == null || o.monthlyOrders.isEmpty()){
            canLoadMore = false
        }else{
            canLoadMore = o.hasMore?:false
            pageIndex = o.nextPageYear
            loadedPageCount = o.nextPageMonth
        }
    } catch (ex: CancellationException) {
        // It is rethrown so that coroutine cancellation is not handled as a load failure; the
        // finally block still runs.
        throw ex
    } catch (ex: Throwable) {
        // Fall back to the locally stored orders when the remote call fails
        val localOrders = repository.getLocalOrders()
        if (localOrders.isNullOrEmpty()) {
            // An unresolved host leads to a retry action; any other error gives a tertiary action
            // with an empty callback.
            resultState.postValue(if (ex is UnknownHostException) {
                Event(UiAction.RetryAction)
            } else Event(UiAction.TertiaryCallbackAction {}))
        } else {
            // The local fallback is built only while loadedPageCount is null; otherwise the
            // failure posts nothing.
            if (loadedPageCount == null) {
                val map = mutableMapOf<String, ArrayList<Order>>()

                localOrders.forEach {
                    val timeMilliSecond = DateFormatter.parseToMillis(it.timeOfPurchase)
                    val calendar = Calendar
                            .getInstance().apply {
                                timeInMillis = timeMilliSecond
                            }

                    // Calendar months count from zero, hence the +1, and the key joins year and
                    // month with a comma.
                    map.getOrPut("${calendar.get(Calendar.YEAR)},${calendar.get(Calendar.MONTH) + 1}") { arrayListOf() }
                            .add(it)
                }

                val items = arrayListOf<MonthlyOrders>()
                // Each key is split back into year and month. The count includes only ACTIVE,
                // REDEEMED and UNREDEEMED orders, while the whole group is kept, in first-seen
                // order.
                map.forEach { (key, value) ->
                    items += MonthlyOrders(key.split(",").get(0).toInt(), key.split(",").get(1).toInt(), value.count { (it.state == OrderState.ACTIVE || it.state == OrderState.REDEEMED || it.state == OrderState.UNREDEEMED) }, value)
                }

                orders.postValue(Event(items.map { ListItem(it, 1) }))
            }
        }
    } finally {
        // This runs on every path, including cancellation, so the loading state never stays set.
        isLoading = false
        loadingState.postValue(false)
    }
}
