// Stand-in for Google Maps: a marker on the map (kept in GoogleMap.getMarkers()).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int counter;
    private final String id;
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private boolean visible;
    private float alpha, zIndex;
    private Object tag;

    public Marker(MarkerOptions o, List<Marker> owner) {
        synchronized (Marker.class) { id = "m" + (counter++); }
        this.owner = owner;
        position = o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        visible = o.visible;
        alpha = o.alpha;
        zIndex = o.zIndex;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor d) { icon = d; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String s) { snippet = s; }
    /**
     * Info windows never open here: showInfoWindow does nothing and this always returns false,
     * unlike Maps.
     */
    public boolean isInfoWindowShown() { return false; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float a) { alpha = a; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }
    public Object getTag() { return tag; }
    public void setTag(Object t) { tag = t; }
    public void showInfoWindow() { }
    public void hideInfoWindow() { }

    public void remove() { if (owner != null) owner.remove(this); }
}
