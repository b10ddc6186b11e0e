/*
 * Receives a marker list and stores it on the fragment even when the picker is not ready. Once the
 * picker is ready, only the markers inside its current bounds are placed.
 */
package app.locationpicker

import com.google.android.gms.maps.model.LatLngBounds
import com.app.tgtg.model.remote.item.LatLngInfo

class MarkersUpdateHandler(private val fragment: LocationPermissionFragment) : (List<LatLngInfo>?) -> Unit {
    override fun invoke(latLngs: List<LatLngInfo>?) {
        // A null list is ignored, and the previously stored markers stay in place.
        latLngs?.let {
            fragment.apply {
                this.latLngs = it
                if (locationPicker.isReady) {
                    setMarkers(fragment.latLngs, locationPicker.bounds)
                }
            }
        }
    }

    // Only markers inside the visible bounds are put on the map.
    private fun setMarkers(markerInfoList: List<LatLngInfo>?, visibleMarkerBound: LatLngBounds) {
        // The bounds are inclusive on every edge, so a marker exactly on the border is kept: with
        // a southwest latitude of 52.0 and a northeast latitude of 52.5, a marker at 52.5 passes.
        val filteredList = markerInfoList.orEmpty().filter { marker ->
            visibleMarkerBound.northeast.latitude >= marker.latitude &&
                    visibleMarkerBound.southwest.latitude <= marker.latitude &&
                    visibleMarkerBound.northeast.longitude >= marker.longitude &&
                    visibleMarkerBound.southwest.longitude <= marker.longitude
        }
        fragment.locationPicker.setMarkerOnMap(filteredList)
    }

}
