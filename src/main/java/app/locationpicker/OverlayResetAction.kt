/*
 * Resets the location overlay immediately and again when the map camera next becomes idle, so the
 * overlay is reset both now and after any ongoing movement settles.
 */
package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayResetAction(private val view: LocationPickerFragment) : () -> Unit {
    override operator fun invoke() {
        view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).reset()
        view.mapAdapter.doOnCameraIdle {
            view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).reset()
        }
    }
}
