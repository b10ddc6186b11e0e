/*
 * Pages the browse list. Scroll events make BrowseListFragment re-report visible rows, and each
 * load-more call from the endless-scroll base class records the page and starts a fetch coroutine
 * in the shared view model.
 */
package app.map

import androidx.recyclerview.widget.RecyclerView
import android.os.Handler
import android.util.Log
import app.browse.fetch.FetchListItemsCoroutine
import app.util.convertMilesToKm as convertDistance
import settings.AppSettings2
import app.theme.ThemeUtil
import androidx.lifecycle.viewModelScope
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener
import kotlinx.coroutines.launch

class BrowseScrollListener(private val fragment: BrowseListFragment, footerAdapter: ItemAdapter<AbstractItem<*, *>>) : EndlessRecyclerOnScrollListener(footerAdapter) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Scrolls of 10 pixels or less in either direction do not re-report impressions.
        if (dy < -10 || dy > 10) {
            // only track impressions after a noticeable scroll
            fragment.trackVisibleItems()
        }
    }

    override fun onLoadMore(page: Int) {
        fragment.currentPage = page
        // Handler() binds to the current thread's looper, so the runnable runs after this call
        // returns.
        Handler().post(PageLoadRunnable(fragment, page))
        fragment.viewModel.apply {
            // A radius of 0.0 falls back to convertDistance(5.0) in the US and to 10.0 elsewhere.
            val distance = AppSettings2.searchRadius().let { distance ->
                if (distance == 0.0) {
                    if (ThemeUtil.isUsCountry) convertDistance(5.0) else 10.0
                } else distance
            }
            Log.d("BrowseViewModel", "fetchListItems $page")
            // Loading is flagged before the coroutine is launched.
            isLoadingLive.value = true
            pageIndex = 20
            this.viewModelScope.launch(block = FetchListItemsCoroutine(page, this@apply, distance))
        }
    }
}
