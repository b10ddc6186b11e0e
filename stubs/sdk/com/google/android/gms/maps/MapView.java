// Stand-in for Google Maps: an empty FrameLayout that hands out a stand-in GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * Lifecycle calls do nothing here, so skipping them has no effect, though Maps requires them
     * forwarded.
     */
    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
    public void onEnterAmbient(Bundle ambientDetails) { }
    public void onExitAmbient() { }
}
