/*
 * Bridges the Google Maps map-loaded event to a Kotlin no-argument function and invokes it
 * whenever the map reports that it has loaded.
 */
package app.map2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.google.android.gms.maps.GoogleMap;

public final class ListenerCallback implements GoogleMap.OnMapLoadedCallback {
    public final Function0 listener;

    public ListenerCallback(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapLoaded() {
        Function0 listener = this.listener;
        // A null listener fails this check before anything is invoked.
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }
}
