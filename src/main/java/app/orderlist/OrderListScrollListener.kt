/*
 * Requests the next page once the visible window reaches the end of the list. For example, 10
 * visible children at first position 40 with 50 items gives 10 + 40 >= 50, which triggers a
 * request. A first position of -1, meaning nothing is visible, never triggers.
 */
package app.orderlist

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class OrderListScrollListener(private val activity: OrderListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = activity.layoutManager.childCount
        val endReached = activity.layoutManager.itemCount

        val lastVisible = activity.layoutManager.findFirstVisibleItemPosition()

        // Request the next page once the end of the list has been reached
        if (!activity.viewModel.isLoading &&
                activity.viewModel.canLoadMore &&
                itemCount + lastVisible >= endReached && lastVisible >= 0) {
            if (!activity.viewModel.isLoading) {
                // isLoading is set before posting, so scroll events that arrive before
                // performRequest runs do not queue a second request; the request runs on the main
                // thread after this callback returns.
                activity.viewModel.isLoading = true

                Handler(Looper.getMainLooper()).post { activity.viewModel.performRequest() }
            }
        }
    }
}
