package app.locationpicker

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import apicalls.ApiMessage
import apicalls.HeldListener
import apicalls.RegisterTask
import apicalls.RegistrationBuilder
import apicalls.RegistrationPair
import apicalls.RegistrationRequest
import apicalls.TaskCall
import apicalls.UnregisterTask
import app.compat.ColorResolver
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
import checks.ArgChecks
import com.app.tgtg.model.remote.mapService.GeoLocation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import locationclient.LocationUpdateReceiver
import locationclient.UnregisterCall
import registercalls.RegisterCall
import remotecalls.ClientCallAction
import requests.LocationRequestParams
import requests.RequestDefaults
import tasks.TaskAwaiter
import tasks.TaskSource

/**
 * Shared through the Creator companion, which builds it from a Context.
 */
class LocationMapManager(val context: Context) {

    lateinit var locationCallback: LocationUpdateCallback2
    @JvmField var cityName: String? = null

    /**
     * Compared against in resolveCityName to decide whether a network lookup is needed.
     */
    @JvmField val zeroLocation = GeoLocation()

    @JvmField val locationProvider = LocationUpdates(context)

    /**
     * Holds 0.0, 0.0 until a position is stored, and is what getCurrentLocationAsync returns after
     * suspending.
     */
    @JvmField var currentLatLng = LatLng2(0.0, 0.0)

    fun hasLocationAccess(): Boolean {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Access also needs GPS or network
        // location switched on.
        val permission = ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        return permission == 0 && isLocationEnabled()
    }

    /**
     * A location equal to zeroLocation with a cached city name stores that name directly. Any
     * other location triggers a reverse lookup whose name is cached and saved under
     * "<userId>_yourlocation". Failures are only logged and leave the settings unchanged.
     */
    fun resolveCityName(latLng: LatLng2) {
        if (zeroLocation.equals(latLng) && !isNullOrEmpty(cityName)) {
            val city = cityName
            val userId = UserDataManager.user.userId
            AppSettings2.usersettings
                .edit()
                .putString("${userId}_yourlocation", city)
                .apply()
        } else {
            GlobalScope.launch {
                try {
                    TokenUtil.validateToken()
                    val response = try {
                        // The client is created on first use, and again before the retry in case
                        // it is still unset.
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
                            // Any other error goes to the outer catch, which logs it and drops it.
                            throw e
                        }
                    }
                    val name = response.name
                    cityName = name

                    val userId = UserDataManager.user.userId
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
     * With forceRefresh false, the last known location is tried first. If that is null, or
     * forceRefresh is true, location updates are registered instead.
     */
    suspend fun getCurrentLocationAsync(forceRefresh: Boolean): LatLng2 {
        val result = if (!forceRefresh) {
            val client = locationProvider.client

            val getLastLocationRequest = TaskCall.Builder<Any, Location>()
            getLastLocationRequest.execute = ClientCallAction(1, client)
            getLastLocationRequest.methodKey = 2414

            val task = client.submitTask(0, getLastLocationRequest.build())
            val location = TaskAwaiter.await(task)
            if (location != null) {
                LatLng2(location.latitude, location.longitude)
            } else null
        } else null

        return if (result != null) {
            // A resolved position is cached so later callers see the same value.
            currentLatLng = result
            result
        } else {
            // Suspends until the registered callback resumes with a fresh position
            suspendCancellableCoroutine { cont ->
                locationProvider.clearCallback()

                val callback = LocationUpdateListener(this, cont)
                locationCallback = callback

                if (ColorResolver.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    // The listener holder is bound to the main looper.
                    val looper = Looper.getMainLooper()
                    locationProvider.callback = callback

                    val client = locationProvider.client
                    val locationRequest = LocationUpdates.createRequest()
                    val listener = locationProvider.listener

                    val listenerRequest = LocationRequestParams(
                        locationRequest,
                        RequestDefaults.NONE,
                        null, false, false, false, null, false, false, null, Long.MAX_VALUE
                    )

                    val registerClass = LocationUpdateReceiver::class.java.simpleName
                    // checkNotNull throws with the given message when its argument is null.
                    ArgChecks.checkNotNull(listener, "Listener must not be null")
                    val listenerHolder = HeldListener(looper, listener, registerClass)

                    val registrationMethods = UnregisterCall(client, listenerHolder)
                    val registerCall = RegisterCall(client, registrationMethods, listenerHolder, listenerRequest)
                    val registration = RegistrationBuilder<Any, Any>()
                    registration.register = registerCall
                    registration.unregister = registrationMethods
                    registration.holder = listenerHolder
                    registration.methodKey = 2436

                    val key = listenerHolder.key
                    ArgChecks.checkNotNull(key, "Key must not be null")
                    val holderKey = registration.holder
                    val holder = registration.methodKey
                    val registerTask = RegisterTask(registration, holderKey, holder)
                    val unregisterTask = UnregisterTask(registration, key)
                    ArgChecks.checkNotNull(holderKey.key, "Listener has already been released.")

                    val executor = client.apiManager
                    val source = TaskSource<Void>()
                    executor.prepareTask(source, holder, client)
                    val registrationPair = RegistrationPair(registerTask, unregisterTask)
                    val registrationRequest = RegistrationRequest(registrationPair, source)
                    val handler = executor.handler
                    // The registration is handed to the executor's handler, tagged with the
                    // counter's current value.
                    val refId = executor.counter.get()
                    handler.sendMessage(handler.obtainMessage(8, ApiMessage(registrationRequest, refId, client)))
                }
            }
            // The value the continuation resumes with is not used. The method returns whatever
            // currentLatLng holds at that point.
            currentLatLng
        }
    }

    fun isLocationEnabled(): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being enabled is enough.
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
               service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    companion object Creator : SingletonHolder<LocationMapManager, Context>(::LocationMapManager)
}
