package app.messages;

public final class GeofenceRefreshFailedLog extends pl.l_2 implements ol.a_2 {
    /**
     * Stateless message, so one shared instance serves every use.
     */
    public static final GeofenceRefreshFailedLog INSTANCE = new GeofenceRefreshFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to request geofence refresh.";
    }

    public GeofenceRefreshFailedLog() {
        super(0);
    }
}
