/*
 * Reads the browse page context setting to choose between loading one bucket and listing items by
 * user, location and radius, after validating the token. On a 401 the token is refreshed and the
 * same request is sent once more. The resulting item list is posted as a new ArrayList and the
 * refresh time is recorded. Any other failure is posted as an event and the refreshing flag is
 * cleared.
 */
package app.browse.fetch

import app.livedata.event.Event
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import app.util.isHttpError
import settings.AppSettings2
import app.util.TokenUtil
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest

/**
 * Loads the map items, either from the browse bucket or by location and radius,
 * retrying once after a token refresh when the request fails with HTTP 401.
 */
internal suspend fun BrowseViewModel.fetchMapItems(
  page: Int,
  location: LatLngInfo,
  radius: Double,
) {
  try {
    val cacheKey = AppSettings2.settings.getString("browsePageContext", null)
    // Any other value, including a missing setting (null), takes the location-and-radius path.
    val isBucket = cacheKey == "BROWSE_BUCKET"

    TokenUtil.validateToken()

    val response: List<Item>? = if (isBucket) {
      val r = try {
        itemRepository.loadSingleBucket(
          bucketFiller = BucketFillerType(FilterDefaults.filters.bucketFillerType),
          paging = SingleBucketPaging(page, pageIndex),
        )
      } catch (e: Exception) {
        // Errors other than 401 go straight to the outer catch.
        if (!isHttpError(401, e)) throw e
        // If the refresh reports failure, the original 401 is rethrown and no retry is made.
        if (!TokenUtil.refreshToken()) throw e
        // A failure here is not caught locally, so it reaches the outer catch.
        itemRepository.loadSingleBucket(
          bucketFiller = BucketFillerType(FilterDefaults.filters.bucketFillerType),
          paging = SingleBucketPaging(page, pageIndex),
        )
      }
      r.bucket.items
    } else {
      val r = try {
        // The `!!` calls throw when there is no user or user id, and the outer catch reports that
        // like any other error.
        val request = ListItemRequest.Builder()
          .setFilter(FilterDefaults.filters)
          .setUserId(UserDataManager.user!!.userId!!)
          .setLocation(location)
          .setRadius(radius)
          .setPage(page)
          .setPageSize(pageIndex)
          .build()
        itemRepository.listItems(request)
      } catch (e: Exception) {
        if (!isHttpError(401, e)) throw e
        if (!TokenUtil.refreshToken()) throw e
        val request = ListItemRequest.Builder()
          .setFilter(FilterDefaults.filters)
          .setUserId(UserDataManager.user!!.userId!!)
          .setLocation(location)
          .setRadius(radius)
          .setPage(page)
          .setPageSize(pageIndex)
          .build()
        itemRepository.listItems(request)
      }
      r.items
    }
    // A null list is posted as null, otherwise as a copied ArrayList.
    errorStateLazy.value.postValue(response?.let { ArrayList(it) })
    lastRefreshTime = System.currentTimeMillis()
  } catch (e: Exception) {
    // Only this failure path clears the refreshing flag.
    errorLive.value = Event(e)
    isRefreshingLive.value = false
  }
}
