/*
 * Discover row wrapping a DiscoverBucket and rendering it through the nothing-within-distance
 * layout, with no other behaviour.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NothingWithinDistanceBucket(val bucket: DiscoverBucket) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_nothing_within_distance_view
    }
}
