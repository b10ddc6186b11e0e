package com.app.tgtg.activities.tabmorestuff.orderList

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.l0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.local.UserDataManager
import app.databinding.ListScreenHolder
import app.gateway.OrderRepository
import app.insets.BaseInsetsActivity
import app.orderlist.MonthlyOrdersAdapter
import app.util.MainNavigator
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.order.OrderState
import orderlist.fetchListItemsPage

/** Vertical list of the month rows. */
class OrderListLayoutManager(context: Context) : LinearLayoutManager(context)

/** The month list's layout manager for this screen. */
fun OrderListActivity.OrderListLayoutManager(): OrderListLayoutManager = OrderListLayoutManager(this)

/** The screen's toolbar row (the holder keeps it as fragmentHost). */
val ListScreenHolder.toolbar: l0_2 get() = fragmentHost

/** The pull-to-refresh container (the holder keeps it as refresh). */
val ListScreenHolder.swipeRefresh: SwipeRefreshLayout get() = refresh

/** The signed-in user's settings (showManufacturerItems decides the screen's titles). */
fun UserDataManager.user(): UserSettings = getUserSettings()

/**
 * Closes [activity] when [finishScreen] is set; with [startMain] the main screen is opened first when
 * the activity is the task root.
 */
fun finishActivity(activity: BaseInsetsActivity, startMain: Boolean, finishScreen: Boolean) {
    if (finishScreen) {
        app.util.finishActivity(activity, keyboard = false, mainActivity = startMain)
    } else if (startMain) {
        MainNavigator(activity).launch()
    }
}

/** Loads the next page of monthly orders into [model] (see orderlist.fetchListItemsPage). */
suspend fun OrderRepository.loadOrderPage(model: OrderListViewModelNew) {
    model.fetchListItemsPage()
}

/**
 * No component of this app broadcasts order changes; the screen learns about changes made on the order
 * screens through [OrderResultCallback]. Kept as the hook onCreate calls.
 */
fun OrderListActivity.registerOrdersReceiver() {
}

/**
 * Result of an order screen opened from the list: a changed state (result extras orderId and
 * orderState) is applied to the order's row in place.
 */
class OrderResultCallback(private val activity: OrderListActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        val orderId = data.getStringExtra("orderId") ?: return
        val state = data.getSerializableExtra("orderState") as? OrderState ?: return
        MonthlyOrdersAdapter.updateOrder(activity.adapter, orderId, orderState = state)
    }
}
