/*
 * Scroll listener that reads paging state from the shared view model and asks the fragment for the
 * next page.
 */
package app.favorites

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.EndlessScrollListener
import app.list.LoadCallback

class FavoritesPaginationListener(private val fragment: FavoritesFragment, pageSize: Int, lm: RecyclerView.LayoutManager, listener: LoadCallback)
    : EndlessScrollListener(pageSize, lm as LinearLayoutManager, listener) {
    override fun isLoading() = fragment.viewModel.isLoading

    override fun isLastPage() = fragment.viewModel.lastPageReached

    /**
     * Posts the request to the main looper only when no load is running. With prefetchThreshold 3
     * and currentPage 4, lastPageReached is set, so loadPage(4) requests nothing and currentPage
     * becomes 5.
     */
    override fun loadMore() {
        if (!fragment.viewModel.isLoading) {
           Handler(Looper.getMainLooper()).post {
               // request the next page
               val viewModel = fragment.viewModel
               if (viewModel.currentPage > viewModel.prefetchThreshold) {
                   viewModel.lastPageReached = true
               }
               fragment.loadPage(viewModel.currentPage++)
           }
        }
    }
}
