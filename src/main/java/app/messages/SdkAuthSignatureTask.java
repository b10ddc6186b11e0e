/*
 * Deferred task that stores an SDK auth signature for a user id and publishes the resulting value
 * on the external event messenger under p8.d_2.class. A blank signature instead logs a warning
 * built by k8.i0_2 from the user id and the signature, and nothing is stored or published.
 */
package app.messages;

import com.braze.support.BrazeLogger;

public final class SdkAuthSignatureTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $signature;
    public final com.braze.Braze this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        // isBlank is called without a null test first, so the signature is expected to be
        // non-null; whitespace-only text counts as blank.
        if (kotlin.text.StringsKt.isBlank(this.$signature)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, new k8.i0_2(this.$userId, this.$signature));
        } else {
            // The signature is stored for this user id first, so the udm's j().b() is read only after
            // that store.
            bo.app.z_2 authSignature = new bo.app.z_2(this.$signature);
            // The raw string is wrapped in bo.app.z_2 before it is passed, together with the user
            // id, to j().a.
            this.this$0.getUdm$android_sdk_base_release().j().a(authSignature, this.$userId);
            com.braze.Braze sdk = this.this$0;
            sdk.getExternalIEventMessenger$android_sdk_base_release().a(sdk.getUdm$android_sdk_base_release().j().b(), p8.d_2.class);
        }
        return kotlin.Unit.INSTANCE;
    }

    public SdkAuthSignatureTask(com.braze.Braze sdk, String signature, String userId) {
        super(0);
        this.$signature = signature;
        this.this$0 = sdk;
        this.$userId = userId;
    }
}
