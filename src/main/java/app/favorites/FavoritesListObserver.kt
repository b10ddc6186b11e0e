/*
 * Applies a page of favorites to the fragment's list. It ends any pull-to-refresh, then either
 * replaces or appends the adapter contents. It sets the view model's lastPageReached when the page
 * is short or currentPage has reached prefetchThreshold. An empty result shows the empty state
 * only on page 1. An empty later page changes nothing except stopping the refresh indicator.
 */
package app.favorites

import android.view.View
import com.app.tgtg.model.remote.item.response.Item
import app.list.ListItem

class FavoritesListObserver(private val fragment: FavoritesFragment) : (List<ListItem<Item>>) -> Unit {

  override operator fun invoke(result: List<ListItem<Item>>) {
    // Read before the next line resets it, so a pulled refresh is still detected.
    val refreshed = fragment.binding!!.refreshLayout.isRefreshing
    fragment.binding!!.refreshLayout.isRefreshing = false
    if (result.isNotEmpty()) {
      // The first page and a pulled refresh replace the list; a later page is added below it.
      if (refreshed || fragment.viewModel.currentPage == 1) fragment.adapter.clear()
      fragment.adapter.addAll(result)
      fragment.binding!!.recyclerView.visibility = View.VISIBLE
      // Example: with pageSize 20, a result of 12 items marks the last page.
      if (result.size < fragment.viewModel.pageSize
        ||
        fragment.viewModel.currentPage >= fragment.viewModel.prefetchThreshold) {
        fragment.viewModel.lastPageReached = true
      }
      fragment.binding!!.includedBinding.errorView.visibility = View.GONE
      fragment.binding!!.recyclerView.visibility = View.VISIBLE
      fragment.binding!!.emptyText.visibility = View.VISIBLE
      fragment.trackEmptyState(empty = false)
    } else if (fragment.viewModel.currentPage == 1) {
      fragment.showEmptyState()
    }
  }
}
