package app.favorites

import android.view.View
import com.app.tgtg.model.remote.item.response.Item
import app.list.ListItem

class FavoritesListObserver(private val fragment: FavoritesFragment) : (List<ListItem<Item>>) -> Unit {

  override operator fun invoke(result: List<ListItem<Item>>) {
    // The refresh spinner stops on every result, whether empty or not.
    fragment.binding!!.refreshLayout.isRefreshing = false
    if (result.isNotEmpty()) {
      // The adapter is cleared before adding, so each result must hold the whole list to show.
      fragment.adapter.clear()
      fragment.adapter.addAll(result)
      fragment.binding!!.recyclerView.visibility = View.VISIBLE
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
