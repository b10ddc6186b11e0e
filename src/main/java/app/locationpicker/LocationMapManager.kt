/*
 * Tracks the device position and its place name for the location picker: hasLocationAccess gates
 * access, getCurrentLocationAsync reads the last known fix or waits for a fresh update, and
 * resolveCityName turns a point into a city name. Both getCurrentLocationAsync and resolveCityName
 * work through shared mutable fields, currentLatLng and cityName, which callers read afterwards.
 * The reverse lookup runs in GlobalScope and its Job is not kept, so cityName and the per-user
 * setting change some time after resolveCityName returns.
 */
package app.locationpicker

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat as ColorResolver
import app.data.local.UserDataManager
import app.location.LocationUpdateCallback2
import app.location.LocationUpdates
import logging.Logger2
import app.maps.LatLng2
import app.util.isHttpError
import app.remote.api.ApiClient
import settings.AppSettings2
import app.util.SingletonHolder
import app.util.TokenUtil
import app.util.isNullOrEmpty
import com.google.android.gms.common.internal.Preconditions as ArgChecks
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.TaskAwaiter

class LocationMapManager(val context: Context) {

    /**
     * Assigned each time getCurrentLocationAsync has to wait for a fresh fix; being lateinit,
     * reading it before that throws.
     */
    lateinit var locationCallback: LocationUpdateCallback2
    @JvmField var cityName: String? = null

    /**
     * Compared with the point passed to resolveCityName to decide whether a held cityName can be
     * saved without a lookup.
     */
    @JvmField val zeroLocation = GeoLocation()

    @JvmField val locationProvider = LocationUpdates(context)

    /**
     * Starts at (0.0, 0.0) until a position is stored here; getCurrentLocationAsync returns this
     * field, so it holds the last lookup's result.
     */
    @JvmField var currentLatLng = LatLng2(0.0, 0.0)

    fun hasLocationAccess(): Boolean {
        val permission = ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        // The value 0 is PackageManager.PERMISSION_GRANTED, and a granted permission still gives
        // false when no provider is enabled.
        return permission == 0 && isLocationEnabled()
    }

    fun resolveCityName(latLng: LatLng2) {
        // Saves the held name under a per-user key without a network call; for user id 42 the key
        // is 42_yourlocation.
        if (zeroLocation.equals(latLng) && !isNullOrEmpty(cityName)) {
            val city = cityName
            val userId = UserDataManager.userId
            AppSettings2.usersettings
                .edit()
                .putString("${userId}_yourlocation", city)
                .apply()
        } else {
            GlobalScope.launch {
                try {
                    // Any failure from token handling, from either lookup or from the settings
                    // write reaches the outer catch and is only logged, leaving cityName
                    // unchanged.
                    TokenUtil.validateToken()
                    val response = try {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = ApiClient(true)
                        }
                        ApiClient.instance!!.api.reverseLookupLocation(
                            GeoLocation(latLng.latitude, latLng.longitude)
                        )
                    } catch (e: Exception) {
                        // Retry once after refreshing the token on an unauthorized response
                        if (isHttpError(401, e) && TokenUtil.refreshToken()) {
                            if (ApiClient.instance == null) {
                                ApiClient.instance = ApiClient(true)
                            }
                            ApiClient.instance!!.api.reverseLookupLocation(
                                GeoLocation(latLng.latitude, latLng.longitude)
                            )
                        } else {
                            throw e
                        }
                    }
                    val name = response.name
                    cityName = name

                    val userId = UserDataManager.userId
                    AppSettings2.usersettings
                        .edit()
                        .putString("${userId}_yourlocation", name)
                        .apply()
                } catch (e: Throwable) {
                    Logger2.instance.warn("Exception Ignored: $e")
                }
            }
        }
    }


    /**
     * With forceRefresh false the client's last known fix is used when it exists; with true, or
     * when that fix is null, the call waits for a new update.
     */
    suspend fun getCurrentLocationAsync(forceRefresh: Boolean): LatLng2 {
        val result = if (!forceRefresh) {
            val client = locationProvider.client


            val task = client.lastLocation
            val location = TaskAwaiter.await(task)
            if (location != null) {
                LatLng2(location.latitude, location.longitude)
            } else null
        } else null

        return if (result != null) {
            currentLatLng = result
            result
        } else {
            // Suspends until the registered callback resumes with a fresh position
            suspendCancellableCoroutine { cont ->
                locationProvider.clearCallback()

                // The continuation goes to LocationUpdateListener, and the coroutine stays
                // suspended until that listener resumes it or the caller is cancelled.
                val callback = LocationUpdateListener(this, cont)
                locationCallback = callback

                // Updates are requested only when fine location is granted, and they are delivered
                // on the main looper through locationProvider.listener.
                if (ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    val looper = Looper.getMainLooper()
                    locationProvider.callback = callback

                    val client = locationProvider.client
                    val locationRequest = LocationUpdates.createRequest()
                    val listener = locationProvider.listener

                    ArgChecks.checkNotNull(listener, "Listener must not be null")
                    client.requestLocationUpdates(locationRequest, listener, looper)
                }
            }
            // The value the continuation resumes with is discarded, so the result is whatever
            // currentLatLng holds at resume time.
            currentLatLng
        }
    }

    /** The last position found, as the API's location type. */
    fun getLatLngInfo(): LatLngInfo = LatLngInfo(currentLatLng.latitude, currentLatLng.longitude)

    fun isLocationEnabled(): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
               service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * The constructor reference is passed to SingletonHolder, which builds instances from a
     * Context.
     */
    companion object Creator : SingletonHolder<LocationMapManager, Context>(::LocationMapManager)
}
