/*
 * Deferred task that checks an advertising ID. If the ID has text, the task logs it and hands the
 * ID and the limit-ad-tracking flag to the object returned by getUdm...().r(). A blank ID only
 * produces a warning and stores nothing.
 */
package app.messages;

import com.braze.support.BrazeLogger;

public final class AdvertisingIdTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $advertisingId;
    public final com.braze.Braze this$0;
    public final boolean $limitAdTracking;

    @Override
    public final Object invoke() {
        // isBlank treats whitespace-only IDs such as "  " as blank, so they are rejected too; no
        // null test comes first, so the ID is expected to be non-null.
        if (kotlin.text.StringsKt.isBlank(this.$advertisingId)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, NullAdvertisingIdLog.INSTANCE);
        } else {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.I, null, false, new AdvertisingIdSetLog(this.$advertisingId, this.$limitAdTracking));
            // The ID and the flag go through two separate a(...) overloads on r(), with the ID
            // first.
            this.this$0.getUdm$android_sdk_base_release().r().a(this.$advertisingId);
            this.this$0.getUdm$android_sdk_base_release().r().a(this.$limitAdTracking);
        }
        // Returns Unit because Function0 must yield an Object, so callers get no success signal.
        return kotlin.Unit.INSTANCE;
    }

    public AdvertisingIdTask(String advertisingId, com.braze.Braze sdk, boolean limitAdTracking) {
        super(0);
        this.$advertisingId = advertisingId;
        this.this$0 = sdk;
        this.$limitAdTracking = limitAdTracking;
    }
}
