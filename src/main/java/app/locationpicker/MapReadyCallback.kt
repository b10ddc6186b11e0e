/*
 * Runs when the picker's map is ready: it stores and attaches the MapAdapter, moves the camera to
 * a start point chosen by AppSettings2.locationMode, then sets the marker state from whether the
 * view model holds a stored location. In "Your location" mode it also fetches a fresh device
 * position off the main thread and passes it to a SwitchConsumer on the main thread. Last, the map
 * is refreshed, mapReady is set, and an ActionTask is posted to run 500 ms later.
 */
package app.locationpicker

import android.os.Handler
import android.view.View
import android.widget.ImageView
import app.actions2.ActionTask
import app.maps.MapAdapter
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.filter.SearchFilter

class MapReadyCallback(private val pickerView: LocationPickerFragment) : (MapAdapter) -> Unit {
    override fun invoke(mapAdapter: MapAdapter) {
        pickerView.mapAdapter = mapAdapter
        mapAdapter.attach(pickerView.context)

        val viewFragment = pickerView.viewFragment
        val viewModel = viewFragment.viewModel

        // Every start point passes through this consumer, which moves the camera to the given
        // filter.
        val handler = androidx.core.util.Consumer<SearchFilter> { viewFragment.moveCamera(it) }

        when (AppSettings2.locationMode) {
            "Your location" -> {
                // Both coordinates must be nonzero, so a saved point such as (0.0, 12.5) counts as
                // missing and falls back to the view model's map bounds.
                if (AppSettings2.latitude != 0.0 && AppSettings2.longitude != 0.0) {
                    val latLng = LatLngInfo(AppSettings2.latitude, AppSettings2.longitude)
                    handler.accept(SearchFilter(latLng))
                } else {
                    val bounds = viewModel.getMapBounds()
                    handler.accept(
                        SearchFilter(
                            bounds = bounds,
                            minQuantity = viewModel.selectedDistanceKm,
                            maxQuantity = viewModel.pickerMode
                        )
                    )
                }
                val locationRepository = viewModel.locationRepository
                val onCurrentLocation = SwitchConsumer(viewModel, 0, handler)
                val locationManager = locationRepository.getLocationManager()
                // Only look up the device position when permission and a provider are available
                if (locationManager.hasLocationAccess()) {
                    // forceRefresh true skips the last known fix, so this waits on IO for a new
                    // update, then delivers it on Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        locationManager.getCurrentLocationAsync(true).let { withContext(Dispatchers.Main) { onCurrentLocation.accept(LatLngInfo(it.latitude, it.longitude)) } }
                    }
                }
            }
            "Selected location" -> {
                // The stored coordinates are used as they are, with no zero check.
                val latLng = LatLngInfo(AppSettings2.latitude, AppSettings2.longitude)
                handler.accept(SearchFilter(latLng))
            }
            else -> {
                if (AppSettings2.latitude != 0.0 && AppSettings2.longitude != 0.0) {
                    val latLng = LatLngInfo(AppSettings2.latitude, AppSettings2.longitude)
                    handler.accept(SearchFilter(latLng))
                } else {
                    val bounds = viewModel.getMapBounds()
                    handler.accept(
                        SearchFilter(
                            bounds = bounds,
                            minQuantity = viewModel.selectedDistanceKm,
                            maxQuantity = viewModel.pickerMode
                        )
                    )
                }
            }
        }

        // Without a stored location both marker images are hidden, and the check below also
        // disables the marker in that case.
        if (!viewFragment.viewModel.hasStoredLocation()) {
            viewFragment.locationPicker.findViewById<ImageView>(R.id.marker).visibility =
                View.INVISIBLE
            viewFragment.locationPicker.findViewById<ImageView>(R.id.shadowMarker)
                .visibility = View.INVISIBLE
        }

        if (!viewFragment.isFirstLoad && viewFragment.viewModel.hasStoredLocation()) {
            viewFragment.locationPicker.resetMarker()
            viewFragment.locationPicker.setTextOnBtnUseMarkedLocation(R.string.location_apply_changes_button)
        } else {
            viewFragment.locationPicker.setMarkerEnabled(false)
        }

        pickerView.mapAdapter.refresh()
        pickerView.mapReady = true

        // Handler() binds to the calling thread's looper, so the task runs on that thread after
        // 500 ms.
        Handler().postDelayed(ActionTask(pickerView, 1, mapAdapter), 500L)
    }
}
