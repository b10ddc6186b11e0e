// Stand-in for Play location services: checks the device's location providers directly.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context.getApplicationContext(); }

    /** Succeeds when GPS or the network provider is on; otherwise fails as "settings change unavailable". */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager m = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = false;
        try {
            on = m != null && (m.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || m.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        } catch (Exception ignored) { }
        if (on) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
    }
}
