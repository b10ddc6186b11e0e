/*
 * Holds the browse screen's state as LiveData objects and plain fields that other code reads and
 * writes, since the class has no methods of its own. One-shot results (items, errors, navigation,
 * snackbar) are wrapped in Event, while loading, refreshing and empty flags are plain Booleans
 * that start false. Staleness is worked out from lastRefreshTime on every read of isStale.
 */
package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import app.livedata.event.Event
import app.data.local.LocationChecker
import app.model.UiAction
import app.item.repository.ItemRepository

class BrowseViewModel(
    val itemRepository: ItemRepository
) : ViewModel() {
    
    // ===============================
    // CACHE STATE
    // ===============================
    var lastRefreshTime = 0L
    private val refreshIntervalMillis = 60000
    
    /**
     * True when no refresh was ever recorded or at least twice the interval (120000 ms) has
     * passed; for example, a refresh 90000 ms ago is not stale, and one 125000 ms ago is.
     */
    val isStale: Boolean
        get() = lastRefreshTime == 0L ||
                System.currentTimeMillis() - lastRefreshTime >= refreshIntervalMillis * 2
    
    var locationManager: LocationChecker? = null
    
    /**
     * The LiveData is created only on the first read of loadingStateLive, and the same instance is
     * returned after that.
     */
    val loadingStateLazy = lazy {
        MutableLiveData<Any>()
    }
    
    /** Whether a page is being fetched; the list shows its offline banner while this is true. */
    val loadingStateLive: MutableLiveData<Any>
        get() = loadingStateLazy.value

    val errorStateLazy = lazy {
        MutableLiveData<Any>()
    }

    var canLoadMore = false
    var isRefreshing = false
    var pageIndex = 0
    var lastLocation: LatLngInfo? = null

    /**
     * isLoading and loading both return this same object, so a value posted through any of the
     * three names reaches every observer.
     */
    val isLoadingLive = MutableLiveData<Boolean>().apply { value = false }

    /** The map page's items observer's name for [isLoadingLive]. */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = isLoadingLive

    /** The map page's name for [isLoadingLive]. */
    val loading: MutableLiveData<Boolean> get() = isLoadingLive
    val isRefreshingLive = MutableLiveData<Boolean>().apply { value = false }
    val itemsLive = MutableLiveData<Event<UiAction>>()
    val errorLive = MutableLiveData<Event<Throwable>>()
    val navigationLive = MutableLiveData<Event<Boolean>>()
    val snackbarLive = MutableLiveData<Event<Boolean>>()
    val isEmptyLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
}
