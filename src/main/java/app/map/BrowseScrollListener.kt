package app.map

import androidx.recyclerview.widget.RecyclerView
import android.os.Handler
import android.util.Log
import app.browse.fetch.FetchListItemsCoroutine
import app.extensions.convertDistance
import app.settings.AppSettings2
import app.theme.ThemeUtil
import dk.a_2
import kotlinx.coroutines.launch

class BrowseScrollListener(private val fragment: BrowseListFragment, footerAdapter: xj.a_2<zj.a_2<*, *>>) : a_2(footerAdapter) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Tracks only scrolls beyond 10 pixels either way. For example, dy = 5 tracks nothing.
        if (dy < -10 || dy > 10) {
            // only track impressions after a noticeable scroll
            fragment.trackVisibleItems()
        }
    }

    override fun d(page: Int) {
        fragment.currentPage = page
        // Posted, so PageLoadRunnable runs after this callback returns, on this thread's looper.
        Handler().post(PageLoadRunnable(fragment, page))
        fragment.viewModel.apply {
            val distance = AppSettings2.searchRadius().let { distance ->
                if (distance == 0.0) {
                    if (ThemeUtil.isUsCountry) convertDistance(5.0) else 10.0
                } else distance
            }
            Log.d("BrowseViewModel", "fetchListItems $page")
            isLoadingLive.i(true)
            pageIndex = 20
            androidx.databinding.a_2.r(this).launch(block = FetchListItemsCoroutine(page, this@apply, distance))
        }
    }
}
