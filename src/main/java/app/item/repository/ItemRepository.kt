/*
 * Wraps the item and discover endpoints of ApiService in suspend calls that the UI layer can
 * await. Most calls first run TokenUtil.validateTokenApp, then make the request. If isHttpError
 * reports a 401 and TokenUtil.refreshTokenApp returns true, they retry once; any other failure,
 * including a failed retry, goes to the caller. Discover and item requests carry the location from
 * locationManager and the userId from userDataStore. The companion reads the search radius and
 * experiment group fresh from settings on each access.
 */
package app.item.repository

import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import app.remote.api.ApiService
import app.util.TokenUtil
import discover.SessionHolder
import app.util.convertMilesToKm as convertDistance
import app.util.isHttpError
import app.locale.isUsCountry
import settings.AppSettings2
import app.gateway.RemoteConfigSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository(
    val apiService: ApiService,
    val userRepository: OrderSyncer,
    val locationManager: LocationChecker,
    private val userDataStore: UserDataManager,
    private val sessionHolder: SessionHolder
) {

    companion object {
        /**
         * Falls back to DiscoverRequestConstants.EXPERIMENT.value as a string when the remote
         * config value for "Discover_Experiment" is empty; because it is a getter, a config change
         * shows up on the next read.
         */
        @get:JvmName("discoverExperimentValue")
        private val discoverExperiment get() =
            RemoteConfigSetup.getString("Discover_Experiment")
                .ifEmpty { DiscoverRequestConstants.EXPERIMENT.value.toString() }

        /**
         * A saved radius of 0.0 counts as unset: in the US it becomes convertDistance(5.0),
         * elsewhere 10.0. A saved 3.0 is returned as 3.0 whatever the country.
         */
        private val streamingSearchRadius get() =
            AppSettings2.searchRadius()
                .let { if (it != 0.0) it else if (isUsCountry()) convertDistance(5.0) else 10.0 }

        /** The search radius a discover request asks for (see streamingSearchRadius). */
        fun computeSearchRadius(repository: ItemRepository): Double = streamingSearchRadius

        /** The discover experiment group a discover request names. */
        fun getDiscoverExperiment(): String = discoverExperiment
    }

    /** The user store, under the name the discover loaders use. */
    val sessionStore: UserDataManager get() = userDataStore

    /** The cached discover feed and the user it was built for. */
    val tracker: SessionHolder get() = sessionHolder

    /**
     * Unlike the other calls here, there is no token check, no retry and no switch to
     * Dispatchers.IO.
     */
    suspend fun listItems(request: ListItemRequest): ListItemResponse = apiService.listItems(request)

    suspend fun loadSingleBucket(bucketFiller: BucketFillerType, paging: SingleBucketPaging?): DiscoverSingleBucketResponse =
        withContext(Dispatchers.IO) {
            // This runs outside the try, so an exception from validateTokenApp skips the 401
            // handling and goes straight to the caller.
            TokenUtil.validateTokenApp()

            // On a 401 the token is refreshed and the whole request, location included, is retried once
            try {
                val latLng = locationManager.fetchLatLng()
                val radius = streamingSearchRadius
                val userId = userDataStore.getUser().userId

                val body = DiscoverSingleBucketRequest(
                    origin = latLng,
                    radius = radius,
                    userId = userId,
                    paging = paging,
                    bucketType = bucketFiller
                )

                apiService.getDiscoverBucket(body)
            } catch (e: Exception) {
                // Because of &&, refreshTokenApp is only called for a 401. An exception from the
                // second getDiscoverBucket is not caught here.
                if (isHttpError(401, e) && TokenUtil.refreshTokenApp()) {
                    val latLng = locationManager.fetchLatLng()
                    val radius = streamingSearchRadius
                    val userId = userDataStore.getUser().userId

                    val body = DiscoverSingleBucketRequest(
                        origin = latLng,
                        radius = radius,
                        userId = userId,
                        paging = paging,
                        bucketType = bucketFiller
                    )

                    apiService.getDiscoverBucket(body)
                } else throw e
            }
        }

    suspend fun setItemAsFavorite(item: Item): Boolean {
        TokenUtil.validateTokenApp()

        try {
            // The server is sent the opposite of the current flag: an item with favorite false
            // asks for true. A null itemId fails at !! on both attempts, so the call ends in an
            // exception.
            apiService.setItemFavorite(item.information.itemId!!, SetFavoriteRequest(!item.favorite))
        } catch (e: Exception) {
            if (isHttpError(401, e) && TokenUtil.refreshTokenApp()) {
                apiService.setItemFavorite(item.information.itemId!!, SetFavoriteRequest(!item.favorite))
            } else throw e
        }

        // This is reached only after a request succeeds, so the local flag and the
        // favorites-changed setting stay as they were when both attempts fail. The return value is
        // item.favorite as read after changeFavorite.
        item.changeFavorite(!item.favorite)
        AppSettings2.setHasFavoritesChanged(true)
        return item.favorite
    }

    /**
     * The same request object is sent unchanged on the retry.
     */
    suspend fun loadManufacturerItems(request: ManufacturerItemsRequest): ManufacturerItemsResponse =
        withContext(Dispatchers.IO) {
            TokenUtil.validateTokenApp()
            try {
                apiService.listManufacturerItems(request)
            } catch (e: Exception) {
                if (isHttpError(401, e) && TokenUtil.refreshTokenApp()) apiService.listManufacturerItems(request)
                else throw e
            }
        }

    suspend fun reloadItem(itemId: String): Item =
        withContext(Dispatchers.IO) {
            // Origin and userId are read once before the try, so unlike loadSingleBucket the retry
            // reuses the same position. A failure here is not covered by the 401 retry.
            val origin = locationManager.fetchLatLng()
            val userId = userDataStore.getUser().userId

            TokenUtil.validateTokenApp()
            try {
                val body = ItemRequest()
                    .setUserId(userId ?: "")
                    .setOrigin(origin)
                apiService.getItem(itemId, body)
            } catch (e: Exception) {
                if (isHttpError(401, e) && TokenUtil.refreshTokenApp()) {
                    val body = ItemRequest()
                        .setUserId(userId ?: "")
                        .setOrigin(origin)
                    apiService.getItem(itemId, body)
                } else throw e
            }
        }
}
