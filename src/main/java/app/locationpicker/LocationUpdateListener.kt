/*
 * Bridges location updates into a suspended coroutine. The first non-null fix stops updates, is
 * stored in manager.currentLatLng and resumes the continuation with it; losing availability stops
 * updates and resumes with null.
 */
package app.locationpicker

import android.location.Location
import app.location.LocationUpdateCallback
import app.map.LatLng
import kotlinx.coroutines.CancellableContinuation

class LocationUpdateListener(
    private val manager: LocationMapManager,
    private val continuation: CancellableContinuation<LatLng?>
) : LocationUpdateCallback {

    override fun onLocationChanged(location: Location?) {
        location?.let {
            manager.locationProvider.stopUpdates()
            manager.currentLatLng = LatLng(it.latitude, it.longitude)
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed a second time.
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(manager.currentLatLng))
            }
        }
    }

    override fun onAvailabilityChanged(available: Boolean) {
        if (!available) {
            manager.locationProvider.stopUpdates()
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(null))
            }
        }
    }
}
