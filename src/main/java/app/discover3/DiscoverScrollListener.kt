/*
 * Reacts to scrolling of the discover list: the recommendation tooltip is shown each time
 * scrolling comes to rest, and visible buckets are refreshed on larger vertical moves.
 */
package app.discover3

import androidx.recyclerview.widget.RecyclerView

class DiscoverScrollListener(val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.showRecommendationTooltip()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only steps of more than 10 px either way trigger a refresh, so a dy between -10 and 10
        // does nothing.
        if (dy > 10 || dy < -10) {
            fragment.refreshVisibleBuckets()
        }
    }
}
