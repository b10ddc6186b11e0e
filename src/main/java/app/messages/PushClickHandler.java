/*
 * Deferred task that records a push click from an intent. It reads the "cid" extra and, when that
 * id has text, logs it and sends a click event. For any non-null intent it then passes the intent
 * to requestTriggersIfInAppMessageTestPush. A null intent only logs a verbose message.
 */
package app.messages;

import android.content.Intent;

import com.braze.support.BrazeLogger;

public final class PushClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Intent $intent;
    public final com.braze.Braze this$0;

    @Override
    public final Object invoke() {
        if (this.$intent == null) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.V, null, false, NullIntentPushLog.INSTANCE);
        } else {
            // getStringExtra returns null when the extra is absent, and the next test catches that
            // before isBlank is called.
            String campaignId = this.$intent.getStringExtra("cid");
            if (campaignId == null || kotlin.text.StringsKt.isBlank(campaignId)) {
                BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.V, null, false, k8.l0_2.g);
            } else {
                BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.V, null, false, new PushClickLog(campaignId));
                // The event from bo.app.k4_2.j.a(campaignId) goes to the same getUdm...().m()
                // object that the test-push call below receives.
                this.this$0.getUdm$android_sdk_base_release().m().a(bo.app.k4_2.j.a(campaignId));
            }
            // This runs even when the campaign id is missing, so an intent without "cid" still
            // reaches the test-push check.
            com.braze.Braze.Companion.requestTriggersIfInAppMessageTestPush$android_sdk_base_release(this.$intent, this.this$0.getUdm$android_sdk_base_release().m());
        }
        return kotlin.Unit.INSTANCE;
    }

    public PushClickHandler(Intent intent, com.braze.Braze sdk) {
        super(0);
        this.$intent = intent;
        this.this$0 = sdk;
    }
}
