// Stand-in for Google Maps: a polygon on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Object> owner;
    private final List<LatLng> points;

    public Polygon(PolygonOptions o, List<Object> owner) {
        this.owner = owner;
        this.points = o.points;
    }

    public List<LatLng> getPoints() { return points; }
    public void remove() { if (owner != null) owner.remove(this); }
}
