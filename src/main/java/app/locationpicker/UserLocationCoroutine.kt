/*
 * Picks the coordinates to use from the stored location source. With "Your location", it requires
 * location access, fetches a fix, resolves its city name and saves it. With "Selected location",
 * it returns the saved coordinates. Any other source, or missing access, ends in FlagException.
 */
package app.locationpicker

import app.api.error.FlagException
import settings.AppSettings2
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlin.coroutines.cancellation.CancellationException

suspend fun userLocationCoroutine(manager: LocationMapManager): LatLngInfo {
    return when {
        AppSettings2.getLocationSource().equals("Your location", ignoreCase = true) -> {
            if (!manager.hasLocationAccess()) {
                // When access is denied, the exception carries true; the branch for an unknown
                // source below passes false.
                throw FlagException(!manager.hasLocationAccess())
            }

            val location = runCatching { manager.getCurrentLocationAsync(false) }
                .getOrElse {
                    // Cancellation is rethrown so the coroutine still stops; every other failure
                    // becomes a FlagException.
                    if (it is CancellationException) throw it
                    throw FlagException(!manager.hasLocationAccess())
                }

            // A null fix yields 0.0, 0.0 and leaves the stored location unchanged; a found fix is
            // saved to AppSettings2.
            return location?.let {
                manager.resolveCityName(it)
                LatLngInfo(it.latitude, it.longitude).also { info ->
                    AppSettings2.saveLocation(info.latitude, info.longitude)
                }
            } ?: LatLngInfo(0.0, 0.0)

        }

        AppSettings2.getLocationSource().equals("Selected location", ignoreCase = true) ->
            LatLngInfo(AppSettings2.getLocationLatitude(), AppSettings2.getLocationLongitude())
        else -> throw FlagException(false)
    }
}
