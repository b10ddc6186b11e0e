package cache

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The discover bucket last opened in full: set when its "see all" is tapped, read back by the
 * bucket screen when it has no filler type to load the bucket by.
 */
object DiscoverBucketCache {
    /** Display type of [bucket]; empty while nothing is cached. */
    var bucketType: String = ""
    var bucket: DiscoverBucket? = null
}
