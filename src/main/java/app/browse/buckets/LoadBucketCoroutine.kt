/*
 * Loads page 0 of one bucket for the view model's filler type and publishes any returned bucket.
 * It then sets loaded to true for 500 ms. Failures clear loading.
 */
package app.browse.buckets

import android.os.Handler
import android.os.Looper
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import java.util.concurrent.CancellationException

suspend fun BrowseBucketViewModel.loadBucketCoroutine() {
    try {
        // With no filler type set, the function returns before any request, and loaded is left
        // unchanged.
        val filterVal = fillerType ?: return

        val response = itemRepository.loadSingleBucket(
            BucketFillerType(
                fillerType = filterVal
            ),
            paging = SingleBucketPaging(
                size = pageSize,
                page = 0
            )
        )
        response.bucket?.let { singleBucketModel ->
            bucket.value = singleBucketModel
        }

        loaded.value = true

        // Posted to the main looper, so loaded falls back to false half a second after it was set.
        Handler(Looper.getMainLooper()).postDelayed({
            loaded.value = false
        }, 500L)
    } catch (e: CancellationException) {
        // Loading is cleared and the exception is rethrown, so coroutine cancellation still
        // propagates.
        loading.value = false
        throw e
    } catch (t: Throwable) {
        // Any other failure is swallowed; only loading is reset.
        loading.value = false
    }
}
