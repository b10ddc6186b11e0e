/*
 * Lays out the browse list vertically with full-width, wrap-height rows and, after a layout that
 * shows at least one item, asks the fragment to track visible items once per needsRefresh request.
 */
package com.app.tgtg.activities.main.fragments.browse.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.BrowseListFragment

/**
 * Layout manager for the browse list. Triggers visible-items tracking after the first
 * valid layout pass (when [BrowseListFragment.needsRefresh] is true).
 */
class BrowseListLayoutManager(private val fragment: BrowseListFragment) :
    LinearLayoutManager(fragment.requireContext()) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!fragment.needsRefresh) return
        if (findLastVisibleItemPosition() >= 0 &&
            findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1 > 0
        ) {
            // Cleared before tracking so later layout passes skip tracking until the fragment sets
            // the flag again.
            fragment.needsRefresh = false
            fragment.trackVisibleItems()
        }
    }
}
