/*
 * When the user lets go of the distance slider, this draws a transparent circle of the chosen
 * radius around the camera center, zooms the camera to fit it, and updates the overlay once the
 * animation ends. The fragment's distanceCircleId is shared state: the old circle is removed
 * before the new id is stored. The slider value is converted from miles when isUsCountry() is
 * true, so selectedDistance is stored in kilometres.
 */
package app.locationpicker

import androidx.core.content.ContextCompat
import app.util.convertMilesToKm
import app.locale.isUsCountry
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.google.android.material.slider.Slider

class DistanceSliderListener(
    private val view: LocationPickerFragment
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        // The gesture is ignored until the fragment reports it is ready.
        if (!view.isReady) return

        val sliderValue = slider.value.let {
            if (isUsCountry()) convertMilesToKm(it.toDouble()) else it.toDouble()
        }.also { value ->
            view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).apply{
                isChangingDistance = true
            }

        }

        // Kilometres to metres: for example, a value of 3 km gives a 3000 m radius.
        val distance = sliderValue * 1000
        view.distanceCircleId?.let(view.mapAdapter::removeCircle)

        val center = view.mapAdapter.getCameraCenter()
        view.distanceCircleId = view.mapAdapter.addCircle(
            center,
            distance,
            ContextCompat.getColor(view.context, android.R.color.transparent)
        )

        // The zoom level comes from the circle just added, so the circle must be drawn before this
        // call; the overlay distance is updated only after the animation ends.
        view.mapAdapter.animateCamera(
            latiLong = center,
            cirCleID = view.mapAdapter.zoomLevelForCircle(view.distanceCircleId!!),
            callback = OverlayCenterAction(
                pickerView = view,
                longitude = distance
            ),
            onAnimationEndCallback = {
                view.findViewById<LocationPickerOverlay>(R.id.locationOverLay).updateDistance(distance)
            }
        )

        view.selectedDistance = sliderValue
    }
}
