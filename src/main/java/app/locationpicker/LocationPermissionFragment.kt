package app.locationpicker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.data.local.LocationChecker
import app.locale.isUsCountry
import app.map.LatLng2
import app.map.MapAdapter
import app.map2.CallbackAdapter
import app.util.convertMilesToKm
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.location.LocationSettingsStatusCodes
import discover.SessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.filter.SearchFilter
import settings.AppSettings2

/**
 * The location picker screen (in LocationPickerActivity): shows [locationPicker], asks for the
 * location permission and for location to be switched on when the user wants their own position,
 * and saves the picked point and distance before closing with RESULT_OK.
 */
class LocationPermissionFragment : HiltFragment() {

    /** Injected (FragmentInjectorImpl). */
    lateinit var locationChecker: LocationChecker

    val viewModel: LocationPickerViewModel by lazy {
        ViewModelProvider(this)[LocationPickerViewModel::class.java]
    }

    lateinit var locationPicker: LocationPickerFragment

    /** The map markers: every store location, kept even before the map can show them. */
    var latLngs: List<LatLngInfo>? = null

    /** True when the picker is opened during onboarding, where no location was chosen before. */
    val isFirstLoad: Boolean
        get() = activity?.intent?.getBooleanExtra("IS_ONBOARDING", false) ?: false

    /** Set while the system settings are open, so the location check runs again on return. */
    private var waitingForResult = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        locationPicker = inflater.inflate(R.layout.location_picker_view, container, false) as LocationPickerFragment
        locationPicker.viewFragment = this
        return locationPicker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.searchResult.observe(viewLifecycleOwner) { SearchResultsHandler(this).invoke(it) }
        viewModel.error.observe(viewLifecycleOwner) { ErrorHandler(this).invoke(it) }
        viewModel.locations.observe(viewLifecycleOwner) { MarkersUpdateHandler(this).invoke(it) }

        locationPicker.mapView.onCreate(savedInstanceState)
        locationPicker.mapView.getMapAsync(CallbackAdapter { adapter: MapAdapter ->
            // The map's size, for a start position given as bounds (see GoogleMapWrapper.animateCameraUpdate).
            viewModel.selectedDistanceKm = locationPicker.mapView.width
            viewModel.pickerMode = locationPicker.mapView.height
            MapReadyCallback(locationPicker).invoke(adapter)
            onMapReady(adapter)
        })
        viewModel.loadLocations()
    }

    /** After [MapReadyCallback]: the distance, the markers and the overlay while the map moves. */
    private fun onMapReady(adapter: MapAdapter) {
        var distance = AppSettings2.getSelectedDistanceKm()
        if (distance == 0.0) distance = if (isUsCountry()) convertMilesToKm(DEFAULT_MILES) else DEFAULT_KM
        locationPicker.showDistance(distance)
        adapter.setOnCameraMoveStartedCallback {
            // The user moves the map: the marked point is now picked on the map.
            locationPicker.pickedFromSearch = false
            locationPicker.pickedFromGps = false
            OverlayShowAction(locationPicker).invoke()
        }
        latLngs?.let { MarkersUpdateHandler(this).invoke(it) }
    }

    /** Moves the map to the filter's centre, the location the picker starts from. */
    fun moveCamera(filter: SearchFilter) {
        locationPicker.mapAdapter.animateCameraUpdate(filter, LocationPickerFragment.DEFAULT_ZOOM, 0)
    }

    /** Permission granted and location on: the map goes to the device position. */
    fun onLocationReady() {
        val manager = LocationMapManager.getOrCreate(requireContext().applicationContext)
        lifecycleScope.launch(Dispatchers.IO) {
            currentLocationCoroutine(manager, true, Consumer { latLng ->
                if (view == null) return@Consumer
                locationPicker.moveTo(LatLng2(latLng.latitude, latLng.longitude))
                locationPicker.pickedFromGps = true
                locationPicker.pickedFromSearch = false
            }, Runnable {
                if (view == null) return@Runnable
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.location_picker_no_location_found)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            })
        }
    }

    /** The user leaves for the system settings; on return the location check runs again. */
    fun prepareForResult() {
        waitingForResult = true
    }

    /**
     * Keeps the point in the middle of the map and the chosen distance, tracks the pick and closes.
     * A point found through GPS is saved as "Your location" (its city name is looked up), any other
     * as "Selected location".
     */
    fun saveMarkedLocation() {
        if (!locationPicker.mapReady) return
        val center = locationPicker.mapAdapter.getCameraCenter()
        val latLng = LatLngInfo(center.latitude, center.longitude)
        LocationPickerViewModel.storeLocation(latLng)
        AppSettings2.setRadius(locationPicker.selectedDistance)
        if (locationPicker.pickedFromGps) {
            AppSettings2.setLocation(YOUR_LOCATION)
            LocationMapManager.getOrCreate(requireContext().applicationContext).resolveCityName(center)
        } else {
            AppSettings2.setLocation(SELECTED_LOCATION)
        }
        viewModel.trackLocationPicked(locationPicker.pickedFromGps, locationPicker.pickedFromSearch)
        // The feed cached for the old place is not served again.
        SessionHolder.cacheTimestamp = 0L
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
        close()
    }

    /** Closes the picker screen, sliding it down. */
    fun close() {
        val activity = activity ?: return
        activity.finish()
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }

    /** Denied: explains and offers the app's settings page, where the permission can be given. */
    private fun showPermissionDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_view_alert_go_to_settings_title)
            .setMessage(R.string.generic_error_view_alert_go_to_settings_description)
            .setPositiveButton(R.string.generic_error_view_no_gps_cta, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(SettingsClickListener(locationPicker, dialog))
        }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationConsumer(locationPicker, 1).accept(null)
        } else {
            showPermissionDialog()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && resultCode == Activity.RESULT_OK) {
            onLocationReady()
        }
    }

    override fun onStart() {
        super.onStart()
        locationPicker.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        locationPicker.mapView.onResume()
        if (waitingForResult) {
            waitingForResult = false
            if (locationChecker.hasLocationPermission()) LocationConsumer(locationPicker, 1).accept(null)
        }
    }

    override fun onPause() {
        locationPicker.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        locationPicker.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        locationPicker.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::locationPicker.isInitialized) locationPicker.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::locationPicker.isInitialized) locationPicker.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /** The request code of the location permission request. */
        const val REQUEST_CODE = 1

        const val YOUR_LOCATION = "Your location"
        const val SELECTED_LOCATION = "Selected location"
        const val DEFAULT_KM = 10.0
        const val DEFAULT_MILES = 5.0
    }
}
