// Stand-in for Google Maps: the map's gesture/control switches (kept, nothing is drawn).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls, compass = true, myLocationButton = true, mapToolbar = true;
    private boolean allGestures = true, rotateGestures = true, tiltGestures = true;

    public void setZoomControlsEnabled(boolean e) { zoomControls = e; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setCompassEnabled(boolean e) { compass = e; }
    public boolean isCompassEnabled() { return compass; }
    public void setMyLocationButtonEnabled(boolean e) { myLocationButton = e; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMapToolbarEnabled(boolean e) { mapToolbar = e; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setAllGesturesEnabled(boolean e) { allGestures = e; rotateGestures = e; tiltGestures = e; scrollGestures = e; }
    public void setRotateGesturesEnabled(boolean e) { rotateGestures = e; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setTiltGesturesEnabled(boolean e) { tiltGestures = e; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    private boolean scrollGestures = true, indoorLevelPicker = true;
    public void setScrollGesturesEnabled(boolean e) { scrollGestures = e; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setIndoorLevelPickerEnabled(boolean e) { indoorLevelPicker = e; }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
}
