/*
 * Loads one page of the Favorites bucket through the item repository and publishes it into the
 * view model's LiveData. Items go out as an Event of ListItems, and the bucket title goes to
 * messageLive. On page 0, an availability flag is also set. Both loading flags are cleared once
 * the call returns, whether or not items or title are present.
 */
package app.favorites

import app.livedata.event.Event
import app.list.ListItem
import logging.Logger2
import app.util.hasItemsAvailable
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging

suspend fun fetchListItemsCoroutine(
  viewModel: FragmentFavoritesViewModel,
  page: Int,
) {
  val result = viewModel.itemRepository.loadSingleBucket(
    BucketFillerType("Favorites"),
    SingleBucketPaging(page, viewModel.pageSize)
  )
  val bucket = result.bucket
  Logger2.warn("bucket:   $bucket")
  bucket.items
      ?.also { items ->
        viewModel.lastPageReached = items.size < viewModel.pageSize || viewModel.currentPage > viewModel.prefetchThreshold
        if (viewModel.currentPage == 0) {
          // True when at least one item has items available.
          viewModel.isEmptyLive.value = items.any { it.hasItemsAvailable() }
        }
        viewModel.itemsLive.value = Event(items.map { ListItem(it, 1) })
      }
  bucket.title?.also { viewModel.messageLive.value = it }
  viewModel.isLoading = false
  viewModel.isLoadingLive.value = false
}
