/*
 * Loads the discover feed for the selected location and publishes its state to the UI through
 * LiveData. loadBuckets first checks the stored location name and the location permission; when
 * neither gives a usable location it shows a location prompt instead of fetching. Otherwise it
 * runs the feed fetch on the IO dispatcher inside viewModelScope, then caches the result and the
 * favorites bucket and posts the rows. Failures, including a null result, go to handleError, which
 * clears loading and picks a UI action by error type; several of those actions carry a callback
 * that calls loadBuckets again without a forced refresh.
 */
package com.app.tgtg.activities.tabdiscover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.FlagException
import app.discover.bucket.BucketRowList
import app.discover.bucket.DiscoverRow
import app.item.repository.ItemRepository
import app.item.repository.GetDiscoverFeedCoroutine
import app.item.repository.OrderSyncer
import app.data.local.UserDataManager
import app.livedata.event.Event
import app.model.UiAction
import app.util.logError
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callback.BooleanCallback
import settings.AppSettings2
import retrofit2.HttpException
import java.net.UnknownHostException

class DiscoverViewModel(
    val itemRepository: ItemRepository,
    val userRepository: OrderSyncer,
    private val locationRepository: UserDataManager,
    val analyticsTracker: EventTrackingManager,
) : ViewModel() {

    /**
     * Holds the last non-null feed result; a failed or null load leaves the earlier value in
     * place.
     */
    var discoverResponse: BucketRowList? = null
    var bucketsLoaded = false

    /**
     * Only overwritten when a new result contains a "FAVORITES" bucket, so a result without one
     * keeps the previous bucket.
     */
    var favoritesBucket: DiscoverBucket? = null
    private val isLoading = MutableLiveData<Boolean>()
    /**
     * Each ...View property refers to the same MutableLiveData object as the field declared just
     * before it.
     */
    val isLoadingView = isLoading
    val showEmpty = MutableLiveData<Boolean>()
    val showEmptyView = showEmpty
    private val showLocationPrompt = MutableLiveData<Boolean>()
    val showLocationPromptView = showLocationPrompt
    private val uiEvents = MutableLiveData<UiAction>()
    val uiEventsView = uiEvents
    private val navigateToLogin = MutableLiveData<Unit>()
    val navigateToLoginView = navigateToLogin
    val navigateToLocation = MutableLiveData<Unit>()
    val navigateToLocationView = navigateToLocation
    private val bucketsResult = MutableLiveData<Event<List<DiscoverRow>>>()
    val bucketsResultView = bucketsResult
    val favoriteBucketData = MutableLiveData<DiscoverBucket>()
    val favoriteBucketDataView = favoriteBucketData
    val isRefreshing = MutableLiveData<Boolean>()
    val isRefreshingView = isRefreshing

    /**
     * Runs on the thread that called loadBuckets's coroutine, so setting value here is on the main
     * dispatcher of viewModelScope.
     */
    private fun handleError(error: Throwable) {
        isLoading.value = false
        when (error) {
            is FlagException -> {
                // A set flag closes; otherwise the action's callback retries with forceRefresh
                // false and no onFinish.
                if (error.flag) uiEvents.value = UiAction.CloseAction
                else uiEvents.value = UiAction.SecondaryCallbackAction {
                    loadBuckets(false, null)
                }
            }

            is HttpException -> {
                // A 401 sends the user to login with no retry and no report; any other HTTP code
                // gets a deferred retry and is recorded.
                if (error.code() == 401) navigateToLogin.value = Unit
                else {
                    uiEvents.value = UiAction.DeferredCallbackAction {
                        loadBuckets(false, null)
                    }
                    CrashReporter.getInstance().recordException(Exception("DiscoverPresenter. HttpException: $error"))
                }
            }

            is UnknownHostException -> uiEvents.value = UiAction.RetryAction
            else -> {
                // Also reached for the bare Throwable raised when the fetch returns null.
                uiEvents.value = UiAction.DeferredCallbackAction {
                    loadBuckets(false, null)
                }
                logError(Exception("DiscoverPresenter. Unknown Exception: $error"))
            }
        }
    }

    fun loadBuckets(forceRefresh: Boolean, onFinish: BooleanCallback?) {
        // The location is judged by comparing this stored name with fixed strings.
        val location = AppSettings2.selectedLocationName()
        // Without a usable location the feed cannot be loaded
        if ((location == "Your location" &&
                    !userRepository.locationManager.hasLocationPermission()) ||
            location == "No selected location"
        ) {
            isLoading.value = false
            showLocationPrompt.value = true
            // The setting is read again: "Your location" without permission gives CloseAction,
            // while "No selected location" gives ConfirmAction.
            if (AppSettings2.selectedLocationName() != "No selected location") uiEvents.value =
                UiAction.CloseAction
            else uiEvents.value = UiAction.ConfirmAction
        } else {
            showLocationPrompt.value = false
            isLoading.value = true
            viewModelScope.launch {
                try {
                    // Only the fetch runs on IO; the assignments after it run back on
                    // viewModelScope's main dispatcher, where setting value is allowed.
                    val result = withContext(Dispatchers.IO) {
                        GetDiscoverFeedCoroutine(forceRefresh, itemRepository, onFinish).invoke()
                    }
                    if (result != null) {
                        discoverResponse = result

                        // The loop does not stop at a match, so with two "FAVORITES" buckets the
                        // last one wins.
                        for (bucket in result.rows) {
                            if (bucket is DiscoverBucket && bucket.displayType == "FAVORITES") {
                                favoritesBucket = bucket
                            }
                        }

                        bucketsResult.value = Event(result.rows)
                        // Loading is cleared here only on success; every failure path clears it in
                        // handleError.
                        isLoading.value = false
                    } else {
                        handleError(Throwable())
                    }
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
