/*
 * Triggers paging from scroll events: each scroll reads counts from the linear layout manager,
 * reports large vertical moves to the optional callback, and calls the subclass's loadMore once
 * the list end is on screen, unless it reports the last page or a load in progress.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(val threshold: Int, val layoutManager: LinearLayoutManager, val listener: LoadCallback?) : RecyclerView.OnScrollListener() {
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadMore()
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A vertical step of more than 10 pixels either way counts as a fast scroll, whatever the
        // paging state.
        if (dy < -10 || dy > 10) {
            listener?.onFastScroll()
        }
        if (!isLastPage() && !isLoading()) {
            // Example: 5 visible rows from position 15 of 20 gives 20 >= 20, so with threshold 20
            // it loads; position -1 or fewer items than threshold blocks it.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= threshold) {
                loadMore()
            }
        }
    }
}
