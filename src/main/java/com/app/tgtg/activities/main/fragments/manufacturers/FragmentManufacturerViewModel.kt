/*
 * Loads manufacturer items page by page on the IO dispatcher and publishes each page on itemsLive
 * as ListItems inside an Event. fetchListItems sets isFetching, stops early once the last page is
 * known, checks that a location exists and then calls fetchManufacturerItems. That method shows
 * the adapter's loading row, requests the page, updates lastPageReached, and clears isFetching and
 * isLoadingLive when it finishes. Failures become UiAction values on errorLive for the screen to
 * act on.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import app.api.error.FlagException
import app.livedata.event.Event
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.list.ListItem
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import app.manufacturer.ManufacturerItemsAdapter
import app.model.UiAction
import app.item.repository.ItemRepository
import app.item.repository.OrderSyncer
import settings.AppSettings2

class FragmentManufacturerViewModel(
    private val itemRepository: ItemRepository,
    val userRepository: OrderSyncer,
    val userSession: UserDataManager,
    private val locationManager: LocationChecker
) : ViewModel() {
    val itemsLive = MutableLiveData<Event<List<ListItem<Item>>>>()
    val isLoadingLive = MutableLiveData<Boolean>().apply { value = false }
    val errorLive = MutableLiveData<Event<UiAction>>()
    val titleLive = MutableLiveData<String>()

    // Pagination state
    var currentPage = 0
    var isFetching = false
    var lastPageReached = false
    private val startPage = 1
    val pageSize = 50
    private val prefetchThreshold = 10

    /** The page counter before the first page is requested; each request advances it first. */
    val firstPage = 0

    /** The last page the list requests. */
    val maxPages: Int get() = prefetchThreshold + 1

    /** Set once a short page or the page limit has been reached; no further pages are requested. */
    var isLastPage: Boolean
        get() = lastPageReached
        set(value) {
            lastPageReached = value
        }

    fun fetchListItems(page: Int, pagingManufacturerAdapter: ManufacturerItemsAdapter) {
        isFetching = true
        // The guard only applies once currentPage is past 1, so at page 0 or 1 a request is still
        // sent even when lastPageReached is set.
        if (currentPage > startPage && lastPageReached) {
            isFetching = false
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val location = locationManager.fetchLatLng()
                // A missing location and the exact point (0.0, 0.0) are both treated as no
                // location, and no request is made.
                if (location == null || location == LatLngInfo(0.0, 0.0)) {
                    errorLive.postValue(Event(UiAction.SecondaryCallbackAction {
                    }))
                    return@launch
                }
                fetchManufacturerItems(page, pagingManufacturerAdapter)
            } catch (e: Throwable) {
                isFetching = false
                // A FlagException with a true flag closes the screen. With a false flag, the
                // action depends on whether the saved location matches "No selected location",
                // ignoring case: a match posts ConfirmAction, and anything else posts
                // SecondaryCallbackAction.
                if (e is FlagException) {
                    when (e.flag) {
                        true -> {
                            errorLive.postValue(Event(UiAction.CloseAction))
                        }
                        false -> {
                            if (AppSettings2.selectedLocation().equals("No selected location", true)) {
                                errorLive.postValue(Event(UiAction.ConfirmAction))
                            } else {
                                errorLive.postValue(Event(UiAction.SecondaryCallbackAction {}))
                            }
                        }
                    }
                } else {
                    isLoadingLive.postValue(false)
                    postFetchError(e)
                }
            }
        }
    }

    /**
     * The startPage parameter shadows the private field, so the page sent to the server is the
     * caller's argument and not 1.
     */
    suspend fun fetchManufacturerItems(startPage: Int, adapter: ManufacturerItemsAdapter) {
        adapter.showLoading()
        try {
            // A null user throws at the !! here, and the catch below turns that into BackAction.
            val request = ManufacturerItemsRequest(
                userSession.user!!.userId,
                userSession.user!!.countryIso,
                pageSize,
                startPage
            )
            val response = itemRepository.loadManufacturerItems(request)
            val items = response.manufacturerItems!!
            // With a page size of 50, a page of 37 items marks the end. A full page of 50 also
            // marks the end once currentPage is 11 or more.
            lastPageReached = items.size < pageSize || currentPage > prefetchThreshold
            // Each field is copied into a new Item, and the second and seventh constructor
            // arguments are left null.
            val newItems = items.map { item ->
                Item(
                    item.displayName,
                    null,
                    item.distance,
                    item.itemInformation,
                    item.itemsAvailable,
                    item.newItem,
                    null,
                    item.pickupLocation,
                    item.purchaseEnd,
                    item.soldOutAt,
                    item.storeInformation,
                    item.favorite,
                    item.sharingUrl,
                    item.userPurchaseLimit,
                    item.nextSalesWindowPurchaseStart
                )
            }
            itemsLive.postValue(Event(newItems.map { ListItem(it, 1) }))

        } catch (e: Exception) {
            postFetchError(e)
        } finally {
            // Runs on success and on failure, so a later fetchListItems call is not blocked by a
            // stale isFetching flag.
            isFetching = false
            isLoadingLive.postValue(false)
        }
    }

    /**
     * UnknownHostException (no network or DNS) asks for a retry. Any other error, including the
     * !! failure of a missing list, goes back.
     */
    private fun postFetchError(e: Throwable) {
        errorLive.postValue(Event(if (e is UnknownHostException) UiAction.RetryAction else UiAction.BackAction))
    }
}
