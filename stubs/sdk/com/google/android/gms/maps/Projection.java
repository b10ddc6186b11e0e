// Stand-in for Google Maps: screen <-> map conversion for the kept camera (Web Mercator, no tilt).
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double x(double lng, double zoom) { return (lng + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom); }

    static double y(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    /**
     * Camera bearing and tilt are ignored in both directions, unlike Maps, so results hold only
     * for an unrotated, flat camera.
     */
    public LatLng fromScreenLocation(Point p) {
        double size = 256.0 * Math.pow(2, camera.zoom);
        double wx = x(camera.target.longitude, camera.zoom) + (p.x - width / 2.0);
        double wy = y(camera.target.latitude, camera.zoom) + (p.y - height / 2.0);
        double lng = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng l) {
        double px = x(l.longitude, camera.zoom) - x(camera.target.longitude, camera.zoom) + width / 2.0;
        double py = y(l.latitude, camera.zoom) - y(camera.target.latitude, camera.zoom) + height / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
