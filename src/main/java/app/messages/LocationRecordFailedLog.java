package app.messages;

public final class LocationRecordFailedLog extends pl.l_2 implements ol.a_2 {
    /**
     * Stateless, so every use shares this one instance.
     */
    public static final LocationRecordFailedLog INSTANCE = new LocationRecordFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to log location recorded event.";
    }

    public LocationRecordFailedLog() {
        super(0);
    }
}
