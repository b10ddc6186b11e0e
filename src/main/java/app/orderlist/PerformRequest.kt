package app.orderlist

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import kotlinx.coroutines.launch
import orderlist.fetchListItemsPage

/**
 * Loads the next page of the order list (the scroll listener calls this once the end is reached).
 * The page is fetched in viewModelScope and delivered through [OrderListViewModelNew.orders].
 */
fun OrderListViewModelNew.performRequest() {
    viewModelScope.launch { fetchListItemsPage() }
}
