/*
 * Observer that copies a non-null loaded bucket and its display type onto the activity, then has
 * the activity rebind its views. Null values are ignored.
 */
package app.browse.buckets

import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class BucketLoadHandler(private val activity: BrowseBucketActivity) : (DiscoverBucket?) -> Unit {
    override fun invoke(bucket: DiscoverBucket?) {
        if (bucket != null) {
            activity.discoverBucket = bucket
            activity.displayType = bucket.displayType
            activity.bindBucket()
        }
    }
}
