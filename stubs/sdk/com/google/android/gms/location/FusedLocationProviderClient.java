// Stand-in for Play location services: answers with android.location.LocationManager's last known
// location (GPS, then network provider) or none.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) { this.context = context.getApplicationContext(); }

    @SuppressLint("MissingPermission")
    Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) return l;
            } catch (SecurityException | IllegalArgumentException ignored) { }
        }
        return null;
    }

    public Task<Location> getLastLocation() { return Tasks.forResult(lastKnown()); }

    /**
     * Ignores the request and posts at most one result, the last known fix, unlike Play services,
     * which keeps delivering fresh fixes until removeLocationUpdates.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final Location location = lastKnown();
        if (location != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(
                    () -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Tasks.forResult(null); }
}
