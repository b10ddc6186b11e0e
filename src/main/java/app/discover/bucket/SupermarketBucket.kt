/*
 * Discover row wrapping a DiscoverBucket for the supermarket layout; BucketRowList reads its
 * fillerType through the bucket property.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class SupermarketBucket(val bucket: DiscoverBucket) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_supermarket_bucket_view
    }
}
