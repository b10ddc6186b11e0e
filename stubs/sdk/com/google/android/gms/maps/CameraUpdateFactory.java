// Stand-in for Google Maps: makes camera moves (Web Mercator, 256 px tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() { return zoomBy(1f); }

    public static CameraUpdate zoomOut() { return zoomBy(-1f); }

    /**
     * Neither this nor zoomTo clamps zoom, unlike Maps, which keeps it within the map's minimum
     * and maximum zoom levels.
     */
    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, w, h, padding));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, width, height, padding));
    }

    static CameraPosition fit(LatLngBounds b, int width, int height, int padding) {
        double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
        double dx = Projection.x(b.northeast.longitude, 0) - Projection.x(b.southwest.longitude, 0);
        if (dx < 0) dx += 256;
        double dy = Projection.y(b.southwest.latitude, 0) - Projection.y(b.northeast.latitude, 0);
        double zx = dx <= 0 ? 21 : Math.log(w / dx) / Math.log(2);
        double zy = dy <= 0 ? 21 : Math.log(h / dy) / Math.log(2);
        float zoom = (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
        return new CameraPosition(b.getCenter(), zoom, 0f, 0f);
    }
}
