/*
 * Looks up the current location and reports it on the main dispatcher: a found fix goes to
 * callback as LatLngInfo, and onFinished runs only when no fix is obtained.
 */
package app.locationpicker

import androidx.core.util.Consumer
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.currentLocationCoroutine(
    manager: LocationMapManager,
    forceRefresh: Boolean,
    callback: Consumer<LatLngInfo>?,
    onFinished: Runnable?
) {
    // A thrown failure becomes null here, so it ends in onFinished just like a missing fix.
    val location = runCatching {
        manager.getCurrentLocationAsync(forceRefresh = forceRefresh)
    }.getOrNull()

    if (location != null) {
        withContext(Dispatchers.Main) {
            callback?.accept(LatLngInfo(location.latitude, location.longitude))
        }
    } else {
        withContext(Dispatchers.Main) {
            onFinished?.run()
        }
    }
}
