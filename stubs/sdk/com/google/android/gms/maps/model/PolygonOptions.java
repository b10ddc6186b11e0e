// Stand-in for Google Maps: what a new polygon looks like.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    final List<List<LatLng>> holes = new ArrayList<>();
    /**
     * strokeColor starts at 0, transparent, in this stub, while the Maps SDK draws polygon strokes
     * black by default.
     */
    int fillColor, strokeColor;
    float strokeWidth = 10f;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions addHole(Iterable<LatLng> hole) {
        List<LatLng> h = new ArrayList<>();
        for (LatLng p : hole) h.add(p);
        holes.add(h);
        return this;
    }
    public PolygonOptions fillColor(int c) { fillColor = c; return this; }
    public PolygonOptions strokeColor(int c) { strokeColor = c; return this; }
    public PolygonOptions strokeWidth(float w) { strokeWidth = w; return this; }
    public List<LatLng> getPoints() { return points; }
}
