// Stand-in for Firebase/Play measurement: the measurement service, which measures nothing.
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppMeasurementDynamiteService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
