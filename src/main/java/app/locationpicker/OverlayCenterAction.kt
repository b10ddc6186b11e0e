/*
 * When invoked, centers the overlay view found by R.id.locationOverLay on the given longitude.
 */
package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayCenterAction(
    private val pickerView: LocationPickerFragment,
    private val longitude: Double
) : () -> Unit {
    override fun invoke() {
        pickerView.findViewById<LocationPickerOverlay>(R.id.locationOverLay)
            .centerOn(longitude)
    }
}
