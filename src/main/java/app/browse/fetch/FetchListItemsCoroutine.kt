/*
 * Fetches one page of browse items and reports the result through the view model's live values. On
 * page 1, or when no location is cached yet, it first resolves a location and stops early if none
 * is usable. The stored browse page context picks the bucket request or the list request. Each
 * request is retried once after a 401 if the token refresh succeeds. Results are wrapped as
 * ItemViewAdapter and posted to loadingStateLazy, while any thrown failure becomes a UiAction
 * event on itemsLive.
 */
package app.browse.fetch

import app.api.error.FlagException
import app.api.http.HttpErrors
import app.browse.items.ItemViewAdapter
import app.core.AppSettings2
import app.core.MessageClickHandler
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import app.livedata.event.Event
import app.model.UiAction
import app.util.TokenUtil
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of browse items, from the single-bucket discover endpoint or the item list
 * endpoint depending on the stored browse page context, and publishes them to [viewModel].
 */
internal suspend fun fetchListItems(
    scope: CoroutineScope,
    bucketPage: Int,
    viewModel: BrowseViewModel,
    fallbackRadius: Double,
) {
    try {
        // Page 1 always looks up the location again, so a fresh first page never reuses an older
        // position; later pages reuse lastLocation unless it is still null.
        if (bucketPage == 1 || viewModel.lastLocation == null) {
            viewModel.lastLocation = viewModel.locationManager?.fetchLatLng()
            // A null locationManager also leaves lastLocation null, so one early exit covers a
            // missing manager, a failed lookup and a (0.0, 0.0) result.
            if (viewModel.lastLocation == LatLngInfo(0.0, 0.0) || viewModel.lastLocation == null) {
                viewModel.itemsLive.setValue(Event<UiAction>(UiAction.SecondaryCallbackAction {}))
                viewModel.isLoadingLive.setValue(false)
                MessageClickHandler.cancel(scope)
                return
            }
        }
        val prefs = AppSettings2.settings
        // Only the exact value "BROWSE_BUCKET" selects the bucket endpoint; a missing key, read as
        // null, or any other value goes to the item list request.
        val isBucketContext = prefs.getString("browsePageContext", null) == "BROWSE_BUCKET"
        TokenUtil.validateToken()
        val fetchedItems: List<Item>? = if (isBucketContext) {
            // The retry runs once; a second failure, a 401 whose refresh returns false, or any
            // other error escapes to the outer catch.
            val bucketResponse = try {
                viewModel.itemRepository
                    .loadSingleBucket(
                        BucketFillerType(FilterDefaults.filters.bucketFillerType),
                        SingleBucketPaging(bucketPage, viewModel.pageIndex),
                    )
            } catch (e: Exception) {
                // Refresh-on-401: retry once if the token refresh succeeds; otherwise rethrow.
                if (HttpErrors.isHttpStatus(401, e) && TokenUtil.refreshToken()) {
                    viewModel.itemRepository
                        .loadSingleBucket(
                            BucketFillerType(FilterDefaults.filters.bucketFillerType),
                            SingleBucketPaging(bucketPage, viewModel.pageIndex),
                        )
                } else {
                    throw e
                }
            }
            bucketResponse
                .bucket
                .items
        } else {
            // The !! calls throw if there is no user, no user id or no location, and that failure
            // reaches the outer catch as BackAction.
            try {
                viewModel.itemRepository
                    .listItems(
                        ListItemRequest.Builder()
                            .setFilter(FilterDefaults.filters)
                            .setUserId(UserDataManager.user!!.userId!!)
                            .setLocation(viewModel.lastLocation!!)
                            .setRadius(fallbackRadius)
                            .setPage(bucketPage)
                            .setPageSize(viewModel.pageIndex)
                            .build(),
                    )
                    .items
            } catch (e: Exception) {
                // Same refresh-on-401 for the ListItems path.
                if (HttpErrors.isHttpStatus(401, e) && TokenUtil.refreshToken()) {
                    viewModel.itemRepository
                        .listItems(
                            ListItemRequest.Builder()
                                .setFilter(FilterDefaults.filters)
                                .setUserId(UserDataManager.user!!.userId!!)
                                .setLocation(viewModel.lastLocation!!)
                                .setRadius(fallbackRadius)
                                .setPage(bucketPage)
                                .setPageSize(viewModel.pageIndex)
                                .build(),
                        )
                        .items
                } else {
                    throw e
                }
            }
        }
        // orEmpty turns a null item list into an empty one, so an empty page still posts a list
        // instead of skipping the update.
        viewModel.loadingStateLazy.value.postValue(
            fetchedItems.orEmpty().mapNotNullTo(ArrayList<ItemViewAdapter>()) {
                // Each adapter gets its own FavoriteAddedFunction bound to this viewModel.
                ItemViewAdapter(it, FavoriteAddedFunction(viewModel))
            },
        )
        viewModel.isLoadingLive.postValue(false)
    } catch (e: Throwable) {
        // Any Throwable lands here and maps to an action. An UnknownHostException, which comes
        // from a failed host lookup, gives RetryAction, and every other non-FlagException gives
        // BackAction.
        val action: UiAction = when (e) {
            is FlagException -> {
                // For example, flag false with the selected location name "no selected location",
                // compared ignoring case, gives ConfirmAction; flag true gives CloseAction
                // whatever the name is.
                if (e.flag) {
                    UiAction.CloseAction
                } else if (AppSettings2.selectedLocationName().equals("No selected location", true)) {
                    UiAction.ConfirmAction
                } else {
                    UiAction.SecondaryCallbackAction(action = {})
                }
            }
            is UnknownHostException -> UiAction.RetryAction
            else -> UiAction.BackAction
        }
        viewModel.itemsLive.setValue(Event<UiAction>(action))
        // Loading is cleared here as on the early exit and the success path, so none of the three
        // exits leaves a spinner running.
        viewModel.isLoadingLive.postValue(false)
    }
}
