/*
 * Adapts a Kotlin one-argument function to Google Maps' OnMapReadyCallback and wraps the ready
 * GoogleMap in a GoogleMapWrapper, so the function receives the wrapper rather than the raw map.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class CallbackAdapter implements OnMapReadyCallback {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        Function1 callback = this.callback;
        // Fails before any wrapping if the adapter was built with a null function.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(new GoogleMapWrapper(map));
    }
}
