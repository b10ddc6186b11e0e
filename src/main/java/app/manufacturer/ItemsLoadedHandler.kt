/*
 * Applies a loaded page of items to the manufacturer fragment. It stops the refresh spinner,
 * replaces the adapter contents, flags the last page and shows the list. It tracks a sold-out
 * event when nothing is available on the final page.
 */
package app.manufacturer

import android.view.View
import analytics.AnalyticsAction
import app.list.ListItem
import com.app.tgtg.model.remote.item.response.Item

internal class ItemsLoadedHandler(private val fragment: ManufacturerFragment) :
    (List<ListItem<Item>>) -> Unit {

    override fun invoke(items: List<ListItem<Item>>) {
        with(fragment) {
            binding.swipeRefresh.isRefreshing = false
            // The adapter is cleared on every call, so it holds only this batch.
            adapter.clear()

            // A short page or reaching maxPages ends paging; for example, 12 items with a pageSize
            // of 20 sets isLastPage.
            if (items.size < viewModel.pageSize || viewModel.currentPage >= viewModel.maxPages) {
                viewModel.run { isLastPage = true }
                adapter.endReached = true
            }

            if (items.isNotEmpty()) {
                adapter.addItems(items)
                binding.run {
                    manufacturerList.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                }

                // While awaitingAvailable is set, any item with stock clears the flag and returns;
                // when all are sold out, the handler goes on to the last-page check.
                if (awaitingAvailable) {
                    var allSoldOut = true

                    for (item in items) {
                        if (item.item?.itemsAvailable!! > 0) {
                            awaitingAvailable = false
                            allSoldOut = false
                            break
                        }
                    }

                    if (!allSoldOut) {
                        return
                    }
                } else {
                    return
                }

                if (!viewModel.isLastPage) return

                analytics.trackEvent(AnalyticsAction.SCREEN_SOLDOUT_DELIVERY)

            } else {
                // An empty result counts only on the first loaded page, where currentPage is one
                // past firstPage; a single entry with no item is then added.
                if (!viewModel.run { currentPage == firstPage + 1 }) {
                    return
                }

                with(listOf(ListItem<Item>(null, 1))) {
                    adapter.addItems(this)
                }

                binding.run {
                    manufacturerList.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                }

                analytics.trackEvent(AnalyticsAction.SCREEN_SOLDOUT_DELIVERY)
            }
        }
    }

}
