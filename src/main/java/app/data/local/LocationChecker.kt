package app.data.local

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.locationpicker.LocationMapManager
import app.util.SingletonHolder
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import location.LocationUpdates
import settings.AppSettings2

class LocationChecker(val context: Context) {

    /**
     * Created on first use, so the factory is not touched until a location call needs it.
     */
    private val _client: LocationMapManager by lazy {
        LocationMapManager.getOrCreate(context)
    }

    fun requestLocationSettings(activity: Activity) {
        val client = LocationServices.getSettingsClient(activity)
        val locationRequest = LocationUpdates.createRequest()
        _client.locationProvider

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task = client.checkLocationSettings(builder.build())
        // Tied to the activity, so the listener is dropped when the activity stops.
        task.addOnFailureListener(activity) { exception ->
            // let the user turn on the missing location settings
            if (exception is ResolvableApiException) {
                // The user's choice returns to the activity's result callback with this request
                // code.
                exception.startResolutionForResult(activity, LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
            }
        }
    }

    /**
     * The position requests are made for: a place picked in the location picker ("Selected
     * location") as it was saved, otherwise the device's current position, as
     * UserLocationCoroutine decides it.
     */
    suspend fun fetchLatLng(): LatLngInfo =
        if (AppSettings2.getLocationSource().equals("Selected location", ignoreCase = true)) {
            LatLngInfo(AppSettings2.getLocationLatitude(), AppSettings2.getLocationLongitude())
        } else if (!hasLocationPermission()) {
            _client.getLatLngInfo() // no fix can come without the permission: the last one, 0,0 for none
        } else {
            _client.getCurrentLocationAsync(false).let { LatLngInfo(it.latitude, it.longitude) }
        }


    fun hasLocationPermission(): Boolean {
        // Only fine location counts; a coarse-only grant returns false.
        return (ContextCompat.checkSelfPermission(_client.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    companion object : SingletonHolder<LocationChecker, Context>(::LocationChecker) {

    }
}
