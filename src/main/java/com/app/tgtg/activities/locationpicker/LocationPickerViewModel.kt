/*
 * Backs the location picker with place search, store locations, the start map area and pick
 * tracking. Results and failures reach the screen through LiveData: searchResult for place
 * searches, locations for store locations and error for failures of either. Store locations come
 * from the process-wide StoreLocationCache when filled, otherwise from LocationSource on the IO
 * dispatcher. The start map area and the default distance are read from AppSettings2. The
 * companion writes a picked position back to AppSettings2, where hasStoredLocation later reads it.
 */
package com.app.tgtg.activities.locationpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.local.LocationChecker
import app.data.local.StoreLocationCache
import app.data.local.UserDataManager
import repository.LocationSource
import app.locale.isUsCountry
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlin.math.roundToInt
import androidx.lifecycle.viewModelScope
import app.locationpicker.SearchLocationCoroutine
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.convertMilesToKm
import org.json.JSONObject
import settings.AppSettings2
import search.filter.LatLngBounds2
import com.amplitude.api.Amplitude

class LocationPickerViewModel(
    private val locationSource: LocationSource,
    private val settingsRepository: UserDataManager,
    private val locationManager: LocationChecker,
    private val searchRepository: StoreLocationCache,
    private val analytics: EventTrackingManager,
) : ViewModel() {

    private val mutableSearchResult = MutableLiveData<SearchLocationResponse>()
    val searchResult: MutableLiveData<SearchLocationResponse>
        get() = mutableSearchResult

    private val mutableError = MutableLiveData<Exception>()
    val error: MutableLiveData<Exception>
        get() = mutableError

    private val mutableLocations = MutableLiveData<List<LatLngInfo>>()
    val locations: MutableLiveData<List<LatLngInfo>>
        get() = mutableLocations

    private var isFetching = false
    var selectedDistanceKm = 0
    var pickerMode = 0

    /**
     * Builds the start map area from the stored bounds, with fixed coordinates for each corner
     * when no bounds are stored.
     */
    fun getMapBounds(): LatLngBounds2 {
        val storedBounds = storedMapBounds()
        val nEBoundA = storedBounds?.southWest
        val sWBoundA = storedBounds?.northEast

        val topRight = if (nEBoundA != null) {
            LatLngInfo(nEBoundA.latitude, nEBoundA.longitude)
        } else {
            LatLngInfo(35.603719, -11.689453)
        }

        val bottomLeft = if (sWBoundA != null) {
            LatLngInfo(sWBoundA.latitude, sWBoundA.longitude)
        } else {
            LatLngInfo(71.691293, 31.289063)
        }

        return LatLngBounds2(topRight, bottomLeft)
    }

    /**
     * A stored 0.0 means no distance was chosen: US users then get 5 miles converted to km, all
     * others 10.0 km.
     */
    private fun getSelectedDistance(): Double {
        var distance = AppSettings2.getSelectedDistanceKm()
        if (distance == 0.0) {
            distance = if (isUsCountry()) convertMilesToKm(5.0) else 10.0
        }
        return distance
    }

    /**
     * GPS takes precedence over search: (false, true) gives "Search", (false, false) gives "Map",
     * and (true, any) gives "GPS".
     */
    fun trackLocationPicked(isGps: Boolean, isSearch: Boolean) {
        val properties = HashMap<String, Any>()
        if (isGps) {
            properties["Type"] = "GPS"
        } else {
            properties["Type"] = if (isSearch) "Search" else "Map"
        }
        // Rounded to whole km, so a stored 7.6 is sent as 8.
        properties["Distance_Km"] = getSelectedDistance().roundToInt()
        analytics.trackEventWithProperties(AnalyticsAction.ACTION_LOCATION_PICKED, properties)
        val distanceKm = getSelectedDistance().roundToInt()
        // The chosen distance is only forwarded when analytics tracking is allowed.
        if (AppSettings2.getConsent().analyticsAllowed) {
            Amplitude.getInstance().setUserProperties(JSONObject().put("Current_Distance_Km_Chosen", distanceKm))
        }
    }

    /** The picker's repository for the device position: the app's location checker. */
    val locationRepository: LocationChecker get() = locationManager

    /** The place search and store locations on the server. */
    val repository: LocationSource get() = locationSource

    fun hasStoredLocation(): Boolean = Companion.hasStoredLocation()

    /** Searches places for [query]; the answer comes in [searchResult], a failure in [error]. */
    fun searchLocation(query: String) {
        // Runs in viewModelScope, so the search is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            SearchLocationCoroutine(this@LocationPickerViewModel, LocationRequest(query = query)).run()
        }
    }

    /** Loads every store location once into [locations] (kept in the shared cache for the process). */
    fun loadLocations() {
        // A cached result whose info is null falls through and is fetched again; a non-null list
        // is set synchronously with value, so this call must come from the main thread.
        searchRepository.locations?.info?.let {
            mutableLocations.value = it
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The cache and its timestamp are written only on success; a failure leaves any
                // earlier cache untouched and only posts to error.
                val result = locationSource.listBusinessLocations()
                searchRepository.locations = result
                searchRepository.cachedAt = System.currentTimeMillis()
                // postValue is needed because this runs on the IO dispatcher; a null info is
                // published as an empty list.
                mutableLocations.postValue(result.info.orEmpty())
            } catch (e: Exception) {
                mutableError.postValue(e)
            }
        }
    }

    /**
     * The map area stored under "mapBounds" as "south,west,north,east" (AppSettings2.resetDefaults),
     * or null when none is stored or it can't be read.
     */
    private fun storedMapBounds(): LatLngBounds2? {
        // mapNotNull silently drops pieces that aren't numbers, so "1,2,x,3" leaves three values
        // and is rejected by the size check.
        val parts = AppSettings2.appsettings.getString("mapBounds", null)
            ?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        if (parts == null || parts.size != 4 || parts.all { it == 0.0 }) return null
        return LatLngBounds2(LatLngInfo(parts[0], parts[1]), LatLngInfo(parts[2], parts[3]))
    }

    companion object {
        /**
         * Both coordinates must be non-zero, so a position lying exactly on the equator or the
         * prime meridian counts as not stored.
         */
        fun hasStoredLocation(): Boolean = AppSettings2.storedLatitude() != 0.0 && AppSettings2.storedLongitude() != 0.0

        @JvmStatic
        fun storeLocation(latLng: LatLngInfo) {
            // Saving a new position also resets the stored map area with a default LatLngBounds2.
            AppSettings2.saveLocation(latLng.latitude, latLng.longitude)
            AppSettings2.resetMapBounds(LatLngBounds2())
        }
    }
}
