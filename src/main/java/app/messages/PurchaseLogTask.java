/*
 * Deferred task that checks three string inputs in order. Only when all three hold text does it
 * build an event with bo.app.h4_2.k.a and pass it to getUdm...().m().a. The first failing check
 * logs one warning and ends the task.
 */
package app.messages;

import com.braze.support.BrazeLogger;

public final class PurchaseLogTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $currency;
    public final String $price;
    public final String $productId;
    public final com.braze.Braze this$0;

    @Override
    public final Object invoke() {
        // The null test comes first so that isBlank is never reached with null; a whitespace-only
        // id such as " " also counts as blank.
        if (this.$productId == null || kotlin.text.StringsKt.isBlank(this.$productId)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, k8.n_2.g);
        } else if (this.$price == null || kotlin.text.StringsKt.isBlank(this.$price)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, NullActionIdLog.INSTANCE);
        } else if (this.$currency == null || kotlin.text.StringsKt.isBlank(this.$currency)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, NullActionTypeLog.INSTANCE);
        } else {
            // The arguments go to h4_2.k.a in the order product id, price, currency.
            this.this$0.getUdm$android_sdk_base_release().m().a(bo.app.h4_2.k.a(this.$productId, this.$price, this.$currency));
        }
        return kotlin.Unit.INSTANCE;
    }

    public PurchaseLogTask(String productId, com.braze.Braze sdk, String price, String currency) {
        super(0);
        this.$productId = productId;
        this.this$0 = sdk;
        this.$price = price;
        this.$currency = currency;
    }
}
