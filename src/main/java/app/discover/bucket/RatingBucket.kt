/*
 * Discover row that holds a DiscoverBucket and renders it with the rating layout.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class RatingBucket(val bucket: DiscoverBucket) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_rating
    }
}
