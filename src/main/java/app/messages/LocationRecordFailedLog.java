/*
 * Constant message for a failure to log a location-recorded event, shared through INSTANCE because
 * it holds no state.
 */
package app.messages;

public final class LocationRecordFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LocationRecordFailedLog INSTANCE = new LocationRecordFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to log location recorded event.";
    }

    public LocationRecordFailedLog() {
        super(0);
    }
}
