/*
 * Loads all discover buckets and returns only the item bucket displayed as favorites, or null when
 * the response has none. The callback still receives the stock result from LoadBucketsCoroutine.
 */
package app.item.repository

import app.callback.BooleanCallback
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import app.discover.bucket.BucketType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFavoriteBucketCoroutine(
    private val repository: ItemRepository,
    private val callback: BooleanCallback?
) {
    suspend operator fun invoke(): DiscoverBucket? {
        val supportedBuckets = BucketType.values().map { it.supportedBucket }
        val response = withContext(Dispatchers.IO) {
            LoadBucketsCoroutine(repository, supportedBuckets, callback).invoke()
        }
        return response.discoverBuckets.find {
            it.bucketType == BucketType.ITEM.name && it.displayType == "FAVORITES"
        }
    }
}
