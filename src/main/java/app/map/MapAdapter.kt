package app.map

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import com.app.tgtg.model.remote.item.LatLngInfo
import search.filter.LatLngBounds2
import search.filter.SearchFilter

/**
 * The map the screens draw on, independent of the map library: its UI switches, the camera,
 * markers, circles and polygons. Positions are [LatLng2]; circles are named by the id [addCircle]
 * returns.
 */
interface MapAdapter {
    // The map's UI switches, each turned off.
    fun disableRotateGestures()

    fun disableBuildings()

    fun disableScrollGestures()

    fun disableTiltGestures()

    fun disableZoomControls()

    fun disableCompass()

    fun disableMapToolbar()

    fun disableIndoorLevelPicker()

    fun disableMyLocationButton()

    /** Prepares a freshly delivered map for a screen: the app's map style from [context]'s resources. */
    fun attach(context: Context) = setMapStyle(context)

    /** Calls [callback] each time the camera stops moving (one callback at a time). */
    fun doOnCameraIdle(callback: () -> Unit)

    /** Redraws the map's camera-dependent state: the zoom the adapter reports is read again. */
    fun refresh() {
        getZoom()
    }

    /** Same as [refresh], the overlays' name. */
    fun update() = refresh()

    /** The camera's zoom level. */
    fun currentScale(): Float = getZoom()

    fun getCameraCenter(): LatLng2 = getCenter()

    fun zoomLevelForCircle(id: String): Float = getCircleZoom(id)

    fun fromScreenLocation(point: Point): LatLng2 = fromScreenPoint(point)

    fun setTrafficEnabled(enabled: Boolean)

    fun setMapStyle(context: Context)

    fun setOnMapLoadedCallback(onMapLoadedCallback: () -> Unit)

    fun setOnCameraMoveStartedCallback(onCameraMoveStartedCallback: () -> Unit)

    fun setOnPoiClickListener(callback: () -> Unit)

    /** Removes every marker, circle and polygon. */
    fun clear()

    /** The user's last known location, if the map has one. */
    fun getCurrentLocation(): Location?

    fun getZoom(): Float

    fun getCenter(): LatLng2

    fun fromScreenPoint(point: Point): LatLng2

    fun getVisibleBounds(): LatLngBounds2

    /** The bounds a view of [width] x [height] pixels shows around the camera. */
    fun getBoundsForSize(width: Int, height: Int): LatLngBounds2

    fun loadSavedBounds(): LatLngBounds2

    fun moveToBounds(bounds: LatLngBounds2, width: Int?, height: Int?)

    /** Moves the camera to the filter's center at [zoom], keeping [padding] pixels clear. */
    fun animateCameraUpdate(update: SearchFilter, zoom: Float, padding: Int)

    fun animateCamera(latLng: LatLng2, zoom: Float?, onFinish: () -> Unit, onCancel: () -> Unit)

    fun stopAnimation()

    fun resetCamera()

    fun addMarker(info: LatLngInfo, customMarker: Drawable)

    /** Adds a circle of [radius] metres and returns its id. */
    fun addCircle(center: LatLng2, radius: Double, strokeColor: Int): String

    fun removeCircle(circleId: String)

    /** The zoom at which the circle [id] fills the view. */
    fun getCircleZoom(id: String): Float

    fun addPolygon(fillColor: LatLng2, strokeColor: Int, path: ArrayList<LatLng2>, holePath: ArrayList<LatLng2>)
}
