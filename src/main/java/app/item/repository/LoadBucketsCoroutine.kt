/*
 * Fetches all discover buckets from the API for the current location, search radius and user,
 * retrying once with a refreshed token after an HTTP 401. Before returning, it reports on the main
 * thread whether the favorites bucket has any item in stock.
 */
package app.item.repository

import app.callback.BooleanCallback
import app.util.isHttpError
import app.util.TokenUtil
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBucketsCoroutine(
    private val repository: ItemRepository,
    private val supportedBuckets: List<SupportedBucket>,
    private val callback: BooleanCallback?
) {
    suspend operator fun invoke(): DiscoverAllBucketsResponse {
        // Checks the token before the first request.
        TokenUtil.validateToken()

        val response = try {
            callDiscoverBuckets()
        } catch (e: Exception) {
            // Only one retry: if the refresh fails, or the second call throws, the exception
            // reaches the caller.
            if (isHttpError(401, e) && TokenUtil.refreshToken()) {
                callDiscoverBuckets()
            } else {
                throw e
            }
        }

        val horizontalBucket = response.discoverBuckets.find {
            it.displayType == "FAVORITES"
        }
        // A missing favorites bucket or a null item list yields false.
        val hasAvailableItems = horizontalBucket?.items?.any { it.itemsAvailable > 0 } ?: false

        // The callback is invoked on Main so receivers can touch the UI, and it runs before the
        // response is returned.
        withContext(Dispatchers.Main) {
            callback?.onResult(hasAvailableItems)
        }

        return response
    }

    private suspend fun callDiscoverBuckets(): DiscoverAllBucketsResponse {
        // The location is fetched on every call, so a retry sends the current position.
        val latLng = repository.locationManager.fetchLatLng()
        val request = DiscoverAllBucketsRequest(
            latLng,
            ItemRepository.computeSearchRadius(repository),
            supportedBuckets,
            repository.sessionStore.getUser().userId,
            ItemRepository.getDiscoverExperiment(),
            DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean()
        )
        return repository.apiService.discoverAllBuckets(request)
    }
}
