/*
 * Holds the order list's paging flags and LiveData streams. The activity reads and sets these
 * fields directly, and the repository receives the whole view model when it loads a page.
 */
package com.app.tgtg.activities.tabmorestuff.orderList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.EventTrackingManager
import app.gateway.OrderRepository
import app.livedata.event.Event
import app.model.UiAction
import com.app.tgtg.model.remote.MonthlyOrders
import app.list.ListItem

class OrderListViewModelNew(
    val repository: OrderRepository,
    val analytics: EventTrackingManager
) : ViewModel() {

    var isLoading: Boolean = false
    var pageIndex: Int? = null
    var loadedPageCount: Int? = null
    var canLoadMore: Boolean = true
    val orders = MutableLiveData<Event<List<ListItem<MonthlyOrders>>>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * A read-only view of loading, so observers can watch it but only code holding the mutable
     * loading can post to it.
     */
    val loadingLiveData: LiveData<Boolean> = loading
    val resultState = MutableLiveData<Event<UiAction>>()
}
