/*
 * Map-loaded callback tied to one GoogleMapWrapper; when the map finishes loading, it calls
 * getZoom on that wrapper.
 */
package app.map2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;

public final class ProfileRefreshCallback implements GoogleMap.OnMapLoadedCallback {
    public final GoogleMapWrapper owner;

    public ProfileRefreshCallback(GoogleMapWrapper googleMapWrapper) {
        this.owner = googleMapWrapper;
    }

    @Override
    public final void onMapLoaded() {
        GoogleMapWrapper googleMapWrapper = this.owner;
        // The owner is checked for null before getZoom is called on it.
        Intrinsics.checkNotNullParameter(googleMapWrapper, "this$0");
        googleMapWrapper.getZoom();
    }
}
