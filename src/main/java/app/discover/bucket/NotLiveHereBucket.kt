/*
 * Discover row wrapping a DiscoverBucket for the not-live-here layout; it has the same
 * always-false equals override as AlmostSoldOutBucket.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NotLiveHereBucket(val bucket: DiscoverBucket) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_not_live_here_view
    }

    // Never equal to any object, itself included
    override fun equals(other: Any?): Boolean {
        return false
    }
}
