package app.map

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh on the list page (kind 0): the list is loaded again from the first page. */
class SwipeRefreshListener(private val kind: Int, private val fragment: BrowseListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            0 -> fragment.reloadList()
        }
    }
}

/** Runs once a page's load has been requested (posted from the scroll listener). */
class PageLoadRunnable(private val fragment: BrowseListFragment, private val page: Int) : Runnable {
    override fun run() {
        fragment.onPageLoadStarted(page)
    }
}
