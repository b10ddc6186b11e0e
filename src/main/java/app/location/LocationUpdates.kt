package app.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The fused location client plus the one listener it sends updates to; the listener passes each
 * update on to [callback], which the caller sets before requesting updates.
 */
class LocationUpdates(context: Context) {

    val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    var callback: LocationUpdateCallback? = null

    val listener: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            callback?.onLocationChanged(result.lastLocation)
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            callback?.onAvailabilityChanged(availability.isLocationAvailable)
        }
    }

    fun clearCallback() {
        callback = null
    }

    /** Stops the updates [listener] was registered for. */
    fun stopUpdates() {
        client.removeLocationUpdates(listener)
    }

    companion object {
        /** Accurate fixes, every 10 s at most and 5 s at the fastest. */
        fun createRequest(): LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10_000L)
            .setFastestInterval(5_000L)
    }
}
