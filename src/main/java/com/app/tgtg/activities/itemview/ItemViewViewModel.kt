/*
 * Holds the state of an item detail screen. loadItem reads the item id from the saved state,
 * fetches the item off the main thread and publishes it through live data. If the item has no
 * stock, the screen stays loading while similar items near the saved position are collected. Each
 * private mutable live data backs both a read-only view for observers and a writable getter for
 * helpers, so both sides share one value. About half a second after a successful load, trackScreen
 * sends a screen event built from the item and the saved navigation arguments.
 */
package com.app.tgtg.activities.itemview

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.LatLngInfo
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.item.repository.ItemRepository
import app.util.DateFormatter
import app.util.hasItemsAvailable

class ItemViewViewModel(
        val itemRepository: ItemRepository,
        val userRepository: UserDataManager,
        val analytics: EventTrackingManager,
        val savedStateHandle: SavedStateHandle,
        val locationManager: LocationChecker,
) : ViewModel() {
    private val _item = MutableLiveData<Item>()
    val item: LiveData<Item> = _item
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _itemLoadedState = MutableLiveData<Boolean>()
    val itemLoadedState: LiveData<Boolean> = _itemLoadedState
    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = _showError
    private val _hasDeeplink = MutableLiveData<Boolean>()
    val hasDeeplink: LiveData<Boolean> = _hasDeeplink
    private val _similarItems = MutableLiveData<List<Item>>()
    val similarItems: LiveData<List<Item>> = _similarItems

    /**
     * Becomes true only after a load completes without throwing, and nothing here sets it back to
     * false.
     */
    var itemLoaded = false
        private set
    var canPurchase = false
        private set
    var isRefreshing = false
    var isPurchaseSoon = false
        private set
    var hasSuggestion = false
    /** Whether the checkout should open by itself; cleared when the buy button opens it by hand. */
    var autoOpenCheckout = false

    // The writable sides of the screen's live data, under the names the screen's helpers use.
    val itemLiveData: MutableLiveData<Item> get() = _item
    val loadingData: MutableLiveData<Boolean> get() = _isLoading
    val showErrorData: MutableLiveData<Boolean> get() = _showError
    val similarItemsData: MutableLiveData<List<Item>> get() = _similarItems

    /** Set once the bound item has stock (ItemViewBinder). */
    var isAvailable = false

    /** When set, the screen loads the item again on its next resume. */
    var shouldReload = false

    /** Told the new favourite state after a favourite toggle went through. */
    var onFavoriteChanged: ((Boolean) -> Unit)? = null

    /**
     * shouldReload is cleared before loading, so a later resume loads again only if something sets
     * the flag once more.
     */
    fun reloadItem() {
        shouldReload = false
        loadItem()
    }

    /**
     * Flips the item's favourite state on the server, then publishes the new state (showError)
     * and tells [onFavoriteChanged].
     */
    suspend fun toggleFavorite(item: Item) {
        app.itemview.ItemAddedAsFavoriteCoroutine(this, item).invoke()
    }

    /**
     * A null result changes nothing. For an item whose purchase end is 30 minutes away,
     * remainingMillis gives 1,800,000, which is under 3,600,000 and above 0, so isPurchaseSoon
     * turns on and canPurchase off. At zero or below, or at more than an hour, both flags keep
     * their values.
     */
    private fun updateItem(newItem: Item?) {
        if (newItem != null) {
            _item.value = newItem
            // Less than an hour left before the purchase window closes
            if (DateFormatter.remainingMillis(newItem.purchaseEnd) < 60 * 60 * 1000
                    && DateFormatter.remainingMillis(newItem.purchaseEnd) > 0) {
                canPurchase = false
                isPurchaseSoon = true
            }
        }
    }

    /**
     * A missing or empty id marks the screen as reached without an item id before any fetch
     * starts. The loading flag is set true at the end, after launch returns, and is cleared later
     * by the branches inside the coroutine or by fetchSimilarItems.
     */
    fun loadItem() {
        val stringId = savedStateHandle.get<String>("item_id")
        if (stringId.isNullOrEmpty()) {
            _hasDeeplink.value = true
        }
        viewModelScope.launch {
            try {
                // The id is read again inside the coroutine, and when it is absent the block ends
                // without fetching anything.
                val itemid = savedStateHandle.get<String>("item_id")
                        ?: return@launch

                val loadedItem = withContext(Dispatchers.IO) {
                    itemRepository.reloadItem(itemid)
                }
                updateItem(loadedItem)
                itemLoaded = true
                _itemLoadedState.value = true

                // If the repository returned null and no item was published before, the non-null
                // assertion throws here, and the generic catch below handles it.
                if (_item.value!!.hasItemsAvailable()) {
                    _isLoading.value = false
                    analytics.trackEventWithAttribute(AnalyticsAction.CORE_AVAILABLE_PRODUCT_PRESENTED, "Manufacturers_Item", _item.value!!.store.isManufacturer)
                } else {
                    // Runs in its own coroutine so collecting similar items does not hold back the
                    // refresh posted below. Loading stays true until the fetch ends, which can be at
                    // once (no saved position), so it is set first.
                    _isLoading.value = true
                    viewModelScope.launch {
                        fetchSimilarItems()
                    }
                }

                val handler = Handler(Looper.getMainLooper())
                val refreshItem = Runnable { trackScreen() }

                // The tracking runnable runs on the main looper 500 ms later and reads whatever
                // item is current at that moment.
                handler.postDelayed(refreshItem, 500)
            } catch (e: CancellationException) {
                _isLoading.value = false
                throw e
            } catch (e: Throwable) {
                _isLoading.value = false
                // On any other failure, the deeplink flag is recomputed from whether a deeplink_id
                // argument is present.
                _hasDeeplink.value = savedStateHandle.get<String>("deeplink_id") != null
            }
        }
        _isLoading.value = true
    }

    /**
     * Similar items are requested only when both a saved latitude and a saved longitude exist.
     * Each non-null response with at least one item replaces the published list, while null or
     * empty responses keep the previous one.
     */
    private suspend fun fetchSimilarItems() {
        // The loading state set while the similar items load ends when the fetch does.
        try {
        val savedLatitude = locationManager.latitude()
        val savedLongitude = locationManager.longitude()

        if (savedLatitude != null && savedLongitude != null) {
            val loc = Location("").apply {
                latitude = savedLatitude
                longitude = savedLongitude
            }
            val location = LatLngInfo(loc.latitude, loc.longitude)
            itemRepository.getSimilarItems(location)
                    .collect { response ->
                        if (response != null && response.items.isNotEmpty()) {
                            _similarItems.value = response.items
                        }
                    }
        }
        } finally {
            // Runs on success, failure or cancellation, so the loading state set before this fetch
            // is always ended.
            _isLoading.value = false
        }
    }

    /**
     * Does nothing until an item has been published. Missing navigation arguments fall back to
     * fixed defaults: "None" for the bucket, an empty string for the opener, false for the
     * deeplink flag, and "none" for each deeplink parameter.
     */
    fun trackScreen() {
        val currentItem = _item.value
        if (currentItem != null) {
            val properties = HashMap<String?, Any?>()

            properties["Available_Stock"] = currentItem.itemsAvailable
            properties["Packaging_Type"] = currentItem.information.packagingOption.trackingName
            properties["Manufacturers_Item"] = currentItem.store.isManufacturer
            properties["Item_Category"] = currentItem.information.itemCategory ?: "UNKNOWN"
            properties["Discover_Bucket"] = savedStateHandle.get<String>("fillerType")
                    ?: "None"
            properties["Has_Suggestion"] = hasSuggestion
            properties["Opened_From"] = savedStateHandle.get<String>("openedFrom")
                    ?: ""
            properties["Opened_From_Deeplink"] = savedStateHandle.get<Boolean>("isFromDeeplink")
                    ?: false
            // Both deeplink properties read the same saved map, and a missing map or key gives
            // "none".
            properties["deeplink_source"] = savedStateHandle.get<HashMap<String, String>>("deeplinkParametersMap")?.get("source") ?: "none"
            properties["deeplink_campaign_id"] = savedStateHandle.get<HashMap<String, String>>("deeplinkParametersMap")?.get("campaign_id") ?: "none"

            // Reported as false when the pickup interval has no start. Otherwise the value is the
            // negation of DateFormatter.isBlank for that start.
            properties["Future_Item"] = currentItem.pickupInterval.intervalStart?.let {
                !DateFormatter.isBlank(it)
            } ?: false

            properties["Item_Id"] = currentItem.information.itemId ?: ""
            properties["Store_Id"] = currentItem.store.store_id ?: ""

            analytics.trackEventWithProperties(AnalyticsAction.SCREEN_ITEM, properties)
        }
    }
}
