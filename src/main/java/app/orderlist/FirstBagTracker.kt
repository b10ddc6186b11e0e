/*
 * When invoked, records an ACTION_SAVE_BAG analytics event tagged with Source "Impact_Tracking"
 * and First_Bag true through the view model's analytics. It then launches MainNavigator to the
 * DISCOVER destination with clearTask set. The event is recorded before navigation starts.
 */
package app.orderlist

import analytics.AnalyticsAction
import app.util.MainNavigator
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew

class FirstBagTracker(
    private val activity: OrderListActivity,
    private val viewModel: OrderListViewModelNew
): Function0<Unit> {

    override fun invoke() {
        val analytics = viewModel.analytics
        val actionAttributes: HashMap<String, Any?> = HashMap()
        actionAttributes["Source"] = "Impact_Tracking"
        actionAttributes["First_Bag"] = true
        analytics.trackAction(
            AnalyticsAction.ACTION_SAVE_BAG, actionAttributes
        )

        val nav = MainNavigator(activity)
        nav.setDestination(MainNavigator.Destination.DISCOVER)
        nav.clearTask = true
        nav.launch()
    }
}
