package orderlist

import androidx.lifecycle.MutableLiveData
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew

/** Whether a page load is running; the list screen observes it through loadingLiveData. */
internal val OrderListViewModelNew.loadingState: MutableLiveData<Boolean>
    get() = loading
