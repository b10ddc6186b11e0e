/*
 * Exposes a Google Maps GoogleMap through the MapAdapter interface, converting between the app's
 * LatLng2, LatLngInfo and LatLngBounds2 types and the Maps SDK's LatLng and LatLngBounds. Camera
 * moves, UI toggles, overlays and listeners are forwarded straight to the map. Each instance also
 * keeps a cached zoom level, the one polygon it last drew, and the circles it added, keyed by id,
 * so that later calls can find them again. Bounds built from screen points, saved settings or
 * LatLngBounds2 go through LatLngBounds.Builder, so they come back as a proper
 * south-west/north-east pair.
 */
package app.map2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import app.data.local.UserDataManager
import app.locationpicker.ViewFragmentCloser
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import maps.LatLng2
import maps.MapAdapter
import search.filter.LatLngBounds2
import search.filter.SearchFilter
import utils.toBitmapDescriptor
import utils.toLatLng
import utils.toLatLngInfo
import utils.usersettings
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import kotlin.math.log

/**
 * Adapts GoogleMap to MapAdapter. Every RemoteException from a map call is rethrown as
 * the unchecked RuntimeRemoteException, so callers never need to catch checked exceptions.
 */
class GoogleMapWrapper @JvmOverloads constructor(
    private val map: GoogleMap,
    private val mapView: MapView? = null
) : MapAdapter {

    /**
     * Cached zoom level. It is seeded from the camera at construction, refreshed when the map
     * finishes loading, and refreshed by getZoom when getZoom is called on the main thread.
     */
    private var zoom: Float = map.cameraPosition.zoom
    /**
     * The single polygon currently drawn by addPolygon, kept so the next call can remove it before
     * adding another.
     */
    private var polygon: Polygon? = null
    /**
     * Circles added through addCircle, keyed by the SDK-assigned circle id so removeCircle and
     * getCircleZoom can look them up; entries leave only through removeCircle.
     */
    private val circles = mutableMapOf<String, Circle>()

    init {
        try {
            // The map holds a single loaded callback, so a later setOnMapLoadedCallback call
            // replaces this one and the cache then stops refreshing on load.
            map.setOnMapLoadedCallback { zoom = map.cameraPosition.zoom }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each disable method turns off one control in the map's UiSettings; nothing in this class
     * turns any of them back on.
     */
    override fun disableRotateGestures() {
        try {
            map.uiSettings.isRotateGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableScrollGestures() {
        try {
            map.uiSettings.isScrollGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableBuildings() {
        try {
            map.isBuildingsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableTiltGestures() {
        try {
            map.uiSettings.isTiltGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        try {
            map.isTrafficEnabled = enabled
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableZoomControls() {
        try {
            map.uiSettings.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Does nothing unless update.center is set. If maxQuantity is 0, it centers on update.center
     * at the given zoom. Otherwise it fits update.bounds into a box whose width comes from
     * minQuantity and height from maxQuantity, with padding on each side, and the zoom argument is
     * not used.
     */
    override fun animateCameraUpdate(update: SearchFilter, zoom: Float, padding: Int) {
        if (update.center != null) {
            val cameraUpdate = if (update.maxQuantity == 0) {
                val center = update.center.toLatLng()
                try {
                    CameraUpdateFactory.newLatLngZoom(center, zoom)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            } else {
                val bounds = update.bounds!!.toLatLngBounds()
                val width = update.minQuantity!!
                val height = update.maxQuantity!!
                try {
                    CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            try {
                map.animateCamera(cameraUpdate)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Builds the Location from the camera target rather than from a device fix, so it reports
     * where the map is looking and never returns null.
     */
    override fun getCurrentLocation(): Location? {
        val location = Location("")
        location.longitude = map.cameraPosition.target.longitude
        location.latitude = map.cameraPosition.target.latitude
        return location
    }

    override fun setOnMapLoadedCallback(onMapLoadedCallback: () -> Unit) {
        try {
            map.setOnMapLoadedCallback { onMapLoadedCallback() }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun clear() {
        try {
            map.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * With a zoom, the animation changes both position and zoom; with null it only pans and keeps
     * the current zoom. onFinish runs when the animation completes, and onCancel runs if it is
     * interrupted, for example by stopAnimation or a new camera movement.
     */
    override fun animateCamera(
        latLng: LatLng2,
        zoom: Float?,
        onFinish: () -> Unit,
        onCancel: () -> Unit
    ) {
        if (zoom != null) {
            val target = LatLng(latLng.lat, latLng.lng)
            val cameraUpdate = try {
                CameraUpdateFactory.newLatLngZoom(target, zoom)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val callback = CameraMoveCallback(onFinish, onCancel)
            try {
                map.animateCamera(cameraUpdate, callback)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            val target = LatLng(latLng.lat, latLng.lng)
            val cameraUpdate = try {
                CameraUpdateFactory.newLatLng(target)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val callback = CameraAnimateCallback(
                onComplete = onFinish,
                onCancelled = onCancel
            )
            try {
                map.animateCamera(cameraUpdate, callback)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Projects screen pixels (0,0) and (width,height) to coordinates, so the result covers a
     * width-by-height area anchored at the map's top-left corner rather than necessarily the whole
     * visible map.
     */
    override fun getBoundsForSize(width: Int, height: Int): LatLngBounds2 {
        val topLeft = fromScreenPoint(android.graphics.Point(0, 0))
        val bottomRight = fromScreenPoint(android.graphics.Point(width, height))

        // The builder sorts the two points into corners. With the top-left at lat 52, lng 4 and
        // the bottom-right at lat 51, lng 5, it yields south-west (51, 4) and north-east (52, 5).
        val gMapsLatLngBounds = com.google.android.gms.maps.model.LatLngBounds.Builder()
            .include(
                com.google.android.gms.maps.model.LatLng(
                    topLeft.lat,
                    topLeft.lng
                )
            ).include(
                com.google.android.gms.maps.model.LatLng(
                    bottomRight.lat,
                    bottomRight.lng
                )
            ).build()

        return LatLngBounds2(
            gMapsLatLngBounds.southwest.toLatLngInfo(),
            gMapsLatLngBounds.northeast.toLatLngInfo()
        )
    }

    /**
     * Draws a filled polygon with one hole and no outline, replacing any polygon from an earlier
     * call, so at most one polygon from this method is on the map at a time.
     */
    override fun addPolygon(
        fillColor: LatLng2,
        strokeColor: Int,
        path: ArrayList<LatLng2>,
        holePath: ArrayList<LatLng2>
    ) {
        val rectOptions = PolygonOptions()
        rectOptions.fillColor(strokeColor)
        val points = path.map { com.google.android.gms.maps.model.LatLng(it.lat, it.lng) }
        for (point in points) {
            rectOptions.add(point)
        }
        val holePoints = holePath.map {
            com.google.android.gms.maps.model.LatLng(
                it.lat,
                it.lng
            )
        }
        val hole = ArrayList<LatLng>()
        for (point in holePoints) {
            hole.add(point)
        }
        rectOptions.addHole(hole)
        // No outline is drawn.
        rectOptions.strokeWidth(0f)

        // Removing before adding keeps the polygon field pointing at the only such polygon. If
        // removal throws, the old reference stays and no new polygon is added.
        polygon?.let {
            try {
                it.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        polygon = try {
            map.addPolygon(rectOptions)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * The map keeps one camera-move-started listener, so calling this again replaces the previous
     * callback.
     */
    override fun setOnCameraMoveStartedCallback(onCameraMoveStartedCallback: () -> Unit) {
        try {
            map.setOnCameraMoveStartedListener { onCameraMoveStartedCallback() }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * The visible region's latLngBounds is the smallest box enclosing the visible area, so with a
     * tilted or rotated camera it can cover more than the screen shows.
     */
    override fun getVisibleBounds(): LatLngBounds2 {
        val projection = map.projection
        val visibleRegion = try {
            projection.visibleRegion
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val southWest = visibleRegion.latLngBounds.southwest.toLatLngInfo()
        val projection1 = map.projection
        val visibleRegion1 = try {
            projection1.visibleRegion
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val northEast = visibleRegion1.latLngBounds.northeast.toLatLngInfo()
        return LatLngBounds2(southWest, northEast)
    }

    /**
     * The tapped point-of-interest details are dropped; the callback only learns that a point of
     * interest was tapped.
     */
    override fun setOnPoiClickListener(callback: () -> Unit) {
        try {
            map.setOnPoiClickListener { callback() }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reads the map_style raw resource as UTF-8 text and applies it as a JSON map style through
     * MapStyleOptions.
     */
    override fun setMapStyle(context: Context) {
        val input = context.resources.openRawResource(R.raw.map_style)
        // Reads the raw style resource into a string
        val style = try {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                    // 2500-byte resource, for example, is written as 1024, 1024 and 452 bytes.
                    val read = input.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
            } finally {
                // Close failures are swallowed so they cannot hide the read result or an exception
                // already in flight.
                try { input.close() } catch (e: IOException) { }
                try { output.close() } catch (e: IOException) { }
            }
            MapStyleOptions(String(output.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            // Any read failure surfaces as the unchecked Resources.NotFoundException.
            throw Resources.NotFoundException("Failed to read resource 2131951619: $e")
        }
        try {
            map.setMapStyle(style)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each coordinate is stored in usersettings as the raw bits of a Double inside a Long, so
     * Double.fromBits restores it exactly, and a missing key reads as 0.0. Keys are prefixed with
     * the current user's id, so each user keeps separate bounds.
     */
    override fun loadSavedBounds(): LatLngBounds2 {
        val userId = UserDataManager.getUser().userId
        val northEastLatitude = Double.fromBits(
            usersettings.getLong(
                "${userId}_browseMapNorthEastLat",
                0.0.toBits()
            )
        )
        val northEastLongitude = Double.fromBits(
            usersettings.getLong(
                "${userId}_browseMapNorthEastLng",
                0.0.toBits()
            )
        )

        val southWestLatitude = Double.fromBits(
            usersettings.getLong(
                "${userId}_browseMapSouthWestLat",
                0.0.toBits()
            )
        )
        val southWestLongitude = Double.fromBits(
            usersettings.getLong(
                "${userId}_browseMapSouthWestLng",
                0.0.toBits()
            )
        )

        val northEast = LatLngInfo(northEastLatitude, northEastLongitude)
        val southWest = LatLngInfo(southWestLatitude, southWestLongitude)

        // Passing the corners through the builder normalises them, so a stored pair with swapped
        // latitudes still yields a valid south-west/north-east box.
        val gMapsLatLngBounds = com.google.android.gms.maps.model.LatLngBounds.Builder()
            .include(southWest.toLatLng())
            .include(northEast.toLatLng())
            .build()

        return LatLngBounds2(
            gMapsLatLngBounds.southwest.toLatLngInfo(),
            gMapsLatLngBounds.northeast.toLatLngInfo()
        )
    }

    /**
     * Frames the bounds with no padding and without animation. When both width and height are
     * given, the update uses that size; if either is null, it uses the map view's own size, which
     * depends on the view having been laid out.
     */
    override fun moveToBounds(bounds: LatLngBounds2, width: Int?, height: Int?) {
        val cameraUpdate = if (width != null && height != null) {
            val latLngBounds = bounds.toLatLngBounds()
            try {
                CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, 0)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            val latLngBounds = bounds.toLatLngBounds()
            try {
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        try {
            map.moveCamera(cameraUpdate)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableCompass() {
        try {
            map.uiSettings.isCompassEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun addMarker(info: LatLngInfo, customMarker: Drawable) {
        val newMarker = MarkerOptions()
        // Markers take bitmap icons, so the drawable is converted first. The returned marker is
        // not stored, so within this class only clear() removes it.
        newMarker.icon(customMarker.toBitmapDescriptor())
        newMarker.position(info.toLatLng())
        try {
            map.addMarker(newMarker)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableIndoorLevelPicker() {
        try {
            map.uiSettings.isIndoorLevelPickerEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun stopAnimation() {
        try {
            map.stopAnimation()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reads the live camera zoom only on the main thread and caches it; calls from other threads
     * get the last cached value.
     */
    override fun getZoom(): Float {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            zoom = map.cameraPosition.zoom
        }

        return zoom
    }

    override fun disableMapToolbar() {
        try {
            map.uiSettings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Uses the current projection, so the same pixel maps to different coordinates whenever the
     * camera moves.
     */
    override fun fromScreenPoint(point: android.graphics.Point): LatLng2 {
        val projection = map.projection
        val latLng = try {
            projection.fromScreenLocation(point)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return LatLng2(latLng.latitude, latLng.longitude)
    }

    /**
     * Same source as getCurrentLocation, the camera target, but returned as LatLng2.
     */
    override fun getCenter(): LatLng2 {
        val target = map.cameraPosition.target
        return LatLng2(target.latitude, target.longitude)
    }

    /**
     * Removes the circle from the map and forgets it; an unknown id does nothing.
     */
    override fun removeCircle(circleId: String) {
        circles[circleId]?.let {
            try {
                it.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        circles.remove(circleId)
    }

    /**
     * Estimates a zoom at which the circle fits a map treated as mapWidth = 500 wide: 16 -
     * log2(diameter / 500). A 1000 m radius gives a diameter of 2000, and 2000/500 = 4, log2 4 =
     * 2, so the zoom is 14. An unknown id returns the current camera zoom. A zero radius makes the
     * log negative infinity, so the result is positive infinity.
     */
    override fun getCircleZoom(id: String): Float {
        var currentZoom = map.cameraPosition.zoom
        val circle = circles[id]
        if (circle != null) {
            val radius = try {
                circle.radius
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val diameter = radius * 2
            val mapWidth = 500

            // Zoom level estimated from the circle's diameter
            currentZoom = (16 - log(diameter / mapWidth, 2.0)).toFloat()
        }

        return currentZoom
    }

    /**
     * Clears any minimum and maximum zoom preference set on the map, so the camera can use the
     * full zoom range again.
     */
    override fun resetCamera() {
        try {
            map.resetMinMaxZoomPreference()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun disableMyLocationButton() {
        try {
            map.uiSettings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Draws a circle with the given radius in metres and outline colour, records it under the
     * SDK-assigned id, and returns that id for later removeCircle or getCircleZoom calls.
     */
    override fun addCircle(center: LatLng2, radius: Double, strokeColor: Int): String {
        val circleOptions = CircleOptions()
        circleOptions.center(LatLng(center.lat, center.lng))
        circleOptions.radius(radius)
        circleOptions.strokeColor(strokeColor)

        val circle = try {
            map.addCircle(circleOptions)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val circleId = try {
            circle.id
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        circles[circleId] = circle
        val id = try {
            circle.id
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return id
    }

    /**
     * The map keeps one camera-idle listener, so only the latest callback runs each time the
     * camera stops moving.
     */
    override fun doOnCameraIdle(callback: () -> Unit) {
        try {
            map.setOnCameraIdleListener { callback() }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    //callbacks
    class CameraMoveCallback(
        private val onComplete: () -> Unit,
        private val onCancelled: () -> Unit
    ) : GoogleMap.CancelableCallback {
        /**
         * Forwards onFinish() to onComplete.
         */
        override fun onFinish() {
            onComplete.invoke()
        }

        /**
         * Runs onCancelled when the animation stops before completing.
         */
        override fun onCancel() {
            onCancelled.invoke()
        }
    }

    /**
     * Forwards onFinish and onCancel exactly as CameraMoveCallback does; animateCamera uses it for
     * moves that keep the current zoom.
     */
    class CameraAnimateCallback(
        private val onComplete: () -> Unit,
        private val onCancelled: () -> Unit
    ) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            onComplete.invoke()
        }

        override fun onCancel() {
            onCancelled.invoke()
        }
    }

    companion object {
        /**
         * Builds SDK bounds through the builder, so the result is valid even if the stored corners
         * have swapped latitudes. animateCameraUpdate and moveToBounds rely on it.
         */
        fun LatLngBounds2.toLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds {
            return com.google.android.gms.maps.model.LatLngBounds.Builder()
                .include(southWest.toLatLng())
                .include(northEast.toLatLng())
                .build()
        }
    }
}
