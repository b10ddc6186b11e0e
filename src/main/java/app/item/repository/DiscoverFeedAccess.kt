package app.item.repository

import app.callback.BooleanCallback
import app.remote.api.ApiService
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import discover.SessionHolder

/** Tells the listener whether favourites are for sale. */
internal fun BooleanCallback.onResult(favoritesForSale: Boolean) = onFavoritesForSaleChanged(favoritesForSale)

/** The whole discover feed (all buckets). */
internal suspend fun ApiService.discoverAllBuckets(request: DiscoverAllBucketsRequest): DiscoverAllBucketsResponse =
    getDiscoverAllBuckets(request)

/** The user the cached feed was built for. */
internal var SessionHolder.cachedUserId: String?
    get() = userId
    set(value) {
        userId = value ?: ""
    }

/** How long a cached discover feed stays fresh. */
internal val SessionHolder.Companion.cacheDuration: Long
    get() = SessionHolder.CACHE_DURATION_MILLIS
