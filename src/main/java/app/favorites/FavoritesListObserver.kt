package app.favorites

import android.view.View
import com.app.tgtg.model.remote.item.response.Item

class FavoritesListObserver(private val fragment: FavoritesFragment) : (List<Item>) -> Unit {

  override operator fun invoke(result: List<Item>) {
    // The refresh spinner stops on every result, whether empty or not.
    fragment.binding.refreshLayout.isRefreshing = false
    if (result.isNotEmpty()) {
      // The adapter is cleared before adding, so each result must hold the whole list to show.
      fragment.adapter.clear()
      fragment.adapter.addAll(result)
      fragment.binding.recyclerView.visibility = View.VISIBLE
      if (result.size < fragment.viewModel.pageSize
        ||
        fragment.viewModel.currentPage >= fragment.viewModel.prefetchThreshold) {
        fragment.viewModel.hasMorePages = true
      }
      fragment.binding.includedBinding.errorView.visibility = View.GONE
      fragment.binding.recyclerView.visibility = View.VISIBLE
      fragment.binding.emptyText.visibility = View.VISIBLE
      fragment.trackEmptyState(show = false)
    } else if (fragment.viewModel.currentPage == 1) {
      fragment.showEmptyState()
    }
  }
}
