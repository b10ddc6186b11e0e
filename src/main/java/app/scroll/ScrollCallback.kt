package app.scroll

import app.discover.DiscoverAdapter

/**
 * Run by a plain item row of the Discover list (DiscoverRowView) each time its cards are scrolled
 * sideways past a small threshold; [kind] 5 is that row event, passed on to the list's adapter,
 * which hands it to whoever listens there (DiscoverAdapter.rowScrollListener). The adapter itself
 * keeps no state about it.
 */
class ScrollCallback(val kind: Int, private val adapter: DiscoverAdapter) : Runnable {
    override fun run() {
        adapter.rowScrollListener?.run()
    }
}
