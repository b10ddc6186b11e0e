/*
 * Message builder that AdvertisingIdTask logs at info level just before the ID and flag are
 * stored; invoke renders both values into one line.
 */
package app.messages;

public final class AdvertisingIdSetLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $advertisingId;
    public final boolean $limitAdTracking;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Setting Google Advertising ID: ");
        sb.append(this.$advertisingId);
        sb.append(" and limit-ad-tracking: ");
        // ID "abc" and false give "Setting Google Advertising ID: abc and limit-ad-tracking:
        // false".
        sb.append(this.$limitAdTracking);
        return sb.toString();
    }

    public AdvertisingIdSetLog(String advertisingId, boolean limitAdTracking) {
        super(0);
        this.$advertisingId = advertisingId;
        this.$limitAdTracking = limitAdTracking;
    }
}
