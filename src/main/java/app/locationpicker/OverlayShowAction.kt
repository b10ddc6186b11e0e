/*
 * Shows the location overlay at once, then calls reset on it when the map camera next becomes
 * idle, so the shown state lasts until the camera settles.
 */
package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayShowAction(private val view: LocationPickerFragment) : () -> Unit {
    override operator fun invoke() {
        view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).show()
        view.mapAdapter.doOnCameraIdle {
            view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).reset()
        }
    }
}
