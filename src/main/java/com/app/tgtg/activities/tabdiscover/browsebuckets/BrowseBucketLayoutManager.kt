/*
 * Lays out the bucket list vertically with full-width rows, and tracks impressions for the first
 * screenful after populateBucket. It reads and clears the activity's scrollPending flag, so
 * tracking from layout happens once per rebuild; later tracking comes from the scroll listener.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BrowseBucketLayoutManager(
    private val activity: BrowseBucketActivity
) : LinearLayoutManager(activity) {
    // Tracks impressions once a layout pass has produced visible items
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Returns at once unless a rebuild is still waiting, so ordinary relayouts do not track
        // again.
        if (!activity.scrollPending) return

        val lastVisible = findLastVisibleItemPosition()
        val visibleCount = lastVisible - findFirstVisibleItemPosition() + 1

        // With rows 0 to 5 visible, the count is 6 and tracking runs. With none visible, both
        // positions are -1, so lastVisible fails the check, the flag stays set, and the next
        // layout tries again.
        if (lastVisible >= 0 && visibleCount > 0 ) {
            activity.scrollPending = false
            activity.trackVisibleItems()
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
