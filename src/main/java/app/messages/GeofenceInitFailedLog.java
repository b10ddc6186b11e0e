/*
 * Constant message for a failure to initialize geofences. It has no state, so the single INSTANCE
 * serves every caller.
 */
package app.messages;

public final class GeofenceInitFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GeofenceInitFailedLog INSTANCE = new GeofenceInitFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to initialize geofences with the geofence manager.";
    }

    public GeofenceInitFailedLog() {
        super(0);
    }
}
