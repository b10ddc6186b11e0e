/*
 * Holds one order for the order screen and runs its actions: redeem, mark not collected, cancel,
 * refresh and reload. Each action reads the current order from orderLiveData, calls
 * OrderRepository in viewModelScope, and writes the returned order back to orderLiveData. Failures
 * go to eventLiveData as an Event wrapping a Throwable. Nothing happens until orderLiveData holds
 * an order, except fetchOrder, which takes an id directly.
 */
package com.app.tgtg.activities.orderview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.ApiException2
import app.gateway.OrderRepository
import app.livedata.event.Event
import result.Status
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.util.HttpErrors
import app.orderview.UpdateTimeSkewCoroutine
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.launch

class OrderViewModel(
    var repository: OrderRepository
) : ViewModel() {
    /**
     * The current order. Every action starts from this value, and every successful call replaces
     * it.
     */
    val orderLiveData: MutableLiveData<Order> by lazy { MutableLiveData<Order>() }

    /**
     * Failures for the screen, wrapped in Event. Some are repository errors; others are built
     * here, such as a bare Throwable or an ApiException2 with a fixed code.
     */
    val eventLiveData: MutableLiveData<Event<Throwable>> by lazy { MutableLiveData<Event<Throwable>>() }

    fun redeemOrder() {
        val order = orderLiveData.value ?: return
        // An empty orderId posts a bare Throwable without calling the repository.
        if (order.orderId.isEmpty()) {
            eventLiveData.setValue(Event(Throwable()))
        } else {
            viewModelScope.launch {
                val result = repository.redeemOrder(order.orderId)
                // Results with any status other than SUCCESS or ERROR are ignored. An ERROR with a
                // null error posts nothing.
                when (result.status) {
                    Status.SUCCESS -> {
                        orderLiveData.setValue(result.data)
                        // Both analytics events fire only after a successful redeem, in this
                        // order.
                        EventTrackingManager.trackEventWithProperties(
                            AnalyticsAction.OTHER_PURCHASE_COLLECTED,
                            null
                        )
                        EventTrackingManager.trackEventWithProperties(AnalyticsAction.CORE_PICKUP_COMPLETED, null)
                    }
                    Status.ERROR -> result.error?.let { eventLiveData.setValue(Event(it)) }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike redeemOrder, this does not check for an empty orderId before calling the repository.
     */
    fun setOrderNotCollected() {
        val order = orderLiveData.value ?: return
        viewModelScope.launch {
            val result = repository.setOrderNotCollected(order.orderId)
            when (result.status) {
                Status.SUCCESS -> orderLiveData.setValue(result.data)
                Status.ERROR -> result.error?.let { eventLiveData.setValue(Event(it)) }
                else -> {}
            }
        }
    }

    fun cancelOrder() {
        val order = orderLiveData.value ?: return
        viewModelScope.launch {
            val result = repository.cancelOrder(order.orderId)
            // A null cancel result ends the coroutine with no event and no reload.
            when (result ?: return@launch) {
                // In the two rejected cases, the order is reloaded first and then a fixed error
                // code is posted. The else branch posts first and then reloads.
                CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
                    fetchOrder(order.orderId)
                    eventLiveData.setValue(Event(ApiException2("CANCEL_FAILED_DEADLINE_EXCEEDED", null, null)))
                }
                CancelOrderState.ALREADY_CANCELLED -> {
                    fetchOrder(order.orderId)
                    eventLiveData.setValue(Event(ApiException2("CANCEL_FAILED_ALREADY_CANCELLED", null, null)))
                }
                CancelOrderState.SUCCESS -> {
                    fetchOrder(order.orderId)
                    EventTrackingManager.trackEventWithProperties(
                        AnalyticsAction.OTHER_PURCHASE_CANCELLED,
                        mapOf(
                            "Manufacturers_Item" to ("MANUFACTURER" == order.orderType),
                            "Item_Id" to order.itemId,
                            "Store_Id" to order.storeId,
                        )
                    )
                    EventTrackingManager.trackEventWithProperties(
                        AnalyticsAction.BRAZE_CORE_PURCHASE_CANCELLED,
                        mapOf(
                            "Store_Name" to orderLiveData.value?.storeNameAndBranch
                        )
                    )
                }
                else -> {
                    eventLiveData.setValue(Event(Throwable()))
                    fetchOrder(order.orderId)
                }
            }
        }
    }

    fun refreshOrder() {
        val order = orderLiveData.value ?: return
        viewModelScope.launch {
            // Only a successful refresh updates the order. A null result or an error is dropped
            // without an event, unlike fetchOrder.
            val result = repository.refreshOrder(order.orderId) ?: return@launch
            if (result.status == Status.SUCCESS) {
                orderLiveData.setValue(result.data)
            }
        }
    }

    /** Redeems the order on the screen when the user collects it; orderId is the one shown at tap time. */
    fun collectOrder(activity: OrderActivity, orderId: String) = redeemOrder()

    /**
     * Same behaviour as setOrderNotCollected.
     */
    fun markOrderNotCollected() = setOrderNotCollected()

    /** Corrects the time skew with the server, then reloads the order. */
    suspend fun updateTimeSkewCorrection() = UpdateTimeSkewCoroutine(this).invokeSuspend()

    /**
     * Loads by id in its own coroutine, so callers inside cancelOrder go on without waiting for
     * the reload.
     */
    fun fetchOrder(orderId: String) {
        viewModelScope.launch {
            val result = repository.getOrder(orderId)
            when (result.status) {
                Status.SUCCESS -> orderLiveData.setValue(result.data)
                Status.ERROR -> result.error?.let { eventLiveData.setValue(Event(it)) }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        val order = orderLiveData.value
        if (order != null) {
            // The locally stored order is removed only when it is neither ACTIVE nor UNREDEEMED.
            // If orderLiveData is null, nothing is deleted.
            if (order.state != OrderState.ACTIVE && order.state != OrderState.UNREDEEMED) {
                HttpErrors.launchCoroutine(viewModelScope) {
                    repository.localDataSource.deleteOrder(order.orderId)
                }
            }
        }
    }
}
