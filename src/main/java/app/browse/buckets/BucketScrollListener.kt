/*
 * Forwards vertical scroll steps that move more than 10 pixels in either direction from a
 * RecyclerView to the activity.
 */
package app.browse.buckets

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity

class BucketScrollListener(private val activity: BrowseBucketActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Steps from -10 to 10 inclusive are dropped: dy = 10 does nothing and dy = 11 notifies.
        // Horizontal movement is never checked.
        if (dy < -10 || dy > 10) {
            activity.onScrolledDistance()
        }
    }
}
