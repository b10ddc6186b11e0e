// Stand-in for Google Maps: a circle on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private static int counter;
    private final String id;
    private final List<Object> owner;
    private LatLng center;
    private double radius;

    public Circle(CircleOptions o, List<Object> owner) {
        synchronized (Circle.class) { id = "c" + (counter++); }
        this.owner = owner;
        center = o.center;
        radius = o.radius;
    }

    public String getId() { return id; }
    public LatLng getCenter() { return center; }
    public void setCenter(LatLng c) { center = c; }
    public double getRadius() { return radius; }
    public void setRadius(double r) { radius = r; }
    public void remove() { if (owner != null) owner.remove(this); }
}
