/*
 * Constant message for a failed geofence refresh request, exposed through INSTANCE because invoke
 * always returns the same text.
 */
package app.messages;

public final class GeofenceRefreshFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GeofenceRefreshFailedLog INSTANCE = new GeofenceRefreshFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to request geofence refresh.";
    }

    public GeofenceRefreshFailedLog() {
        super(0);
    }
}
