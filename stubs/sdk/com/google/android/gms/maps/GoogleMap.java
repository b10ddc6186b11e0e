// Stand-in for Google Maps (the renderer is not rebuilt): keeps the camera position, markers and
// shapes so a screen can read them back; moves finish at once; nothing is drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface CancelableCallback { void onFinish(); void onCancel(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnPoiClickListener { void onPoiClick(PointOfInterest poi); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }
    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);
        android.view.View getInfoContents(Marker marker);
    }

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> shapes = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private boolean trafficEnabled, myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions style;
    private OnCameraMoveStartedListener moveStarted;
    private OnCameraMoveListener move;
    private OnCameraIdleListener idle;
    private OnMarkerClickListener markerClick;
    private OnMapClickListener mapClick;
    private OnPoiClickListener poiClick;
    private OnMyLocationButtonClickListener myLocationButtonClick;

    GoogleMap(MapView view) { this.view = view; }

    /**
     * A view with no size yet reads as 1080 by 1920, so projections and bounds fits give results
     * before layout.
     */
    private int width() { return view != null && view.getWidth() > 0 ? view.getWidth() : 1080; }
    private int height() { return view != null && view.getHeight() > 0 ? view.getHeight() : 1920; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { apply(update, REASON_DEVELOPER_ANIMATION); }

    public void animateCamera(CameraUpdate update) { apply(update, REASON_DEVELOPER_ANIMATION); }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update, REASON_DEVELOPER_ANIMATION);
        if (callback != null) callback.onFinish();
    }

    /**
     * durationMs is ignored; like the other animateCamera calls, this jumps at once and calls
     * onFinish before returning, where Maps animates and finishes later.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) { animateCamera(update, callback); }

    private void apply(CameraUpdate update, int reason) {
        if (moveStarted != null) moveStarted.onCameraMoveStarted(reason);
        camera = update.move.apply(camera, width(), height());
        if (move != null) move.onCameraMove();
        if (idle != null) idle.onCameraIdle();
    }

    public void stopAnimation() { }

    public Projection getProjection() { return new Projection(camera, width(), height()); }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * A marker with no position is accepted here; Maps rejects it with IllegalArgumentException.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers);
        markers.add(m);
        return m;
    }

    /** Stand-in accessor: the markers now on the map. */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, shapes);
        shapes.add(c);
        return c;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(options, shapes);
        shapes.add(p);
        return p;
    }

    public void clear() {
        markers.clear();
        shapes.clear();
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { moveStarted = l; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { move = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { idle = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClick = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClick = l; }
    public void setOnPoiClickListener(OnPoiClickListener l) { poiClick = l; }
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener l) { myLocationButtonClick = l; }
    // Info windows and marker drags never happen here (nothing is drawn); the listeners are kept.
    private OnInfoWindowClickListener infoWindowClick;
    private OnInfoWindowLongClickListener infoWindowLongClick;
    private OnMarkerDragListener markerDrag;
    private InfoWindowAdapter infoWindowAdapter;
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClick = l; }
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener l) { infoWindowLongClick = l; }
    public void setOnMarkerDragListener(OnMarkerDragListener l) { markerDrag = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /**
     * Always returns true without parsing the JSON; Maps returns false when the style cannot be
     * parsed.
     */
    public boolean setMapStyle(MapStyleOptions options) { style = options; return true; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    private boolean buildingsEnabled = true;
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    /**
     * No permission check here; Maps throws SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMapType(int type) { mapType = type; }
    public int getMapType() { return mapType; }
    /**
     * Padding and the zoom preferences are ignored, so moves and projections use the whole view
     * and unclamped zoom, unlike Maps.
     */
    public void setPadding(int left, int top, int right, int bottom) { }
    public void setMinZoomPreference(float zoom) { }
    public void setMaxZoomPreference(float zoom) { }
    public void resetMinMaxZoomPreference() { }
}
