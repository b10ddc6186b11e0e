/*
 * Message builder for a failed attempt to set the advertising ID. Each invoke joins the stored ID
 * and the limit-ad-tracking flag into one fresh string.
 */
package app.messages;

public final class AdvertisingIdFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $advertisingId;
    public final boolean $limitAdTracking;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set Google Advertising ID data on device. Google Advertising ID: ");
        sb.append(this.$advertisingId);
        sb.append(" and limit-ad-tracking: ");
        // append(boolean) writes "true" or "false", so ID "abc" with tracking limited ends with
        // "Google Advertising ID: abc and limit-ad-tracking: true".
        sb.append(this.$limitAdTracking);
        return sb.toString();
    }

    public AdvertisingIdFailedLog(String advertisingId, boolean limitAdTracking) {
        super(0);
        this.$advertisingId = advertisingId;
        this.$limitAdTracking = limitAdTracking;
    }
}
