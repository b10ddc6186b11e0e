/*
 * Deferred task that checks a product id and a currency code and logs a warning for the first one
 * that is null or blank. It then either logs a summary warning or builds an event with
 * bo.app.j_2.h.e and passes any non-null result to getUdm...().m().a.
 */
package app.messages;

import com.braze.support.BrazeLogger;

public final class PurchaseRecordTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $currencyCode;
    public final com.braze.Braze this$0;
    public final String $productId;

    @Override
    public final Object invoke() {
        bo.app.x1_2 event;
        // The per-field warnings name ValidationUtils as their log source, while the summary
        // warning below names the SDK instance.
        com.braze.support.ValidationUtils logSource = com.braze.support.ValidationUtils.INSTANCE;
        // z starts true and is cleared by whichever check fails; because the checks form an
        // else-if chain, only the first failing field is reported.
        boolean z = true;
        if (this.$productId == null || kotlin.text.StringsKt.isBlank(this.$productId)) {
            BrazeLogger.INSTANCE.brazelog(logSource, BrazeLogger.Priority.W, null, false, x8.w0_2.g);
            z = false;
        } else if (this.$currencyCode == null || kotlin.text.StringsKt.isBlank(this.$currencyCode)) {
            BrazeLogger.INSTANCE.brazelog(logSource, BrazeLogger.Priority.W, null, false, x8.x0_2.g);
            z = false;
        }
        if (!z) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, InvalidPushStoryClickLog.INSTANCE);
        } else {
            // h.e may return null, and in that case nothing is passed on and nothing is logged.
            event = bo.app.j_2.h.e(this.$productId, this.$currencyCode);
            if (event != null) {
                this.this$0.getUdm$android_sdk_base_release().m().a(event);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PurchaseRecordTask(com.braze.Braze sdk, String productId, String currencyCode) {
        super(0);
        this.$productId = productId;
        this.$currencyCode = currencyCode;
        this.this$0 = sdk;
    }
}
