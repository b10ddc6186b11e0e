// Stand-in for Google Maps: a JSON map style (kept, not drawn).
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) { this.json = json; }
}
