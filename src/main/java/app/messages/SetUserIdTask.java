/*
 * Deferred task that logs the requested user id and checks it. If the id has text, the task passes
 * it to the registration data provider, then calls getUdm...().c().e() and finally the SDK's p().
 * A null or blank id only logs a warning.
 */
package app.messages;

import com.braze.support.BrazeLogger;

public final class SetUserIdTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.braze.Braze this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        // This verbose line is written before the check, so a rejected null id still appears as
        // "User object user id set to: null".
        BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.V, null, false, new UserIdSetLog(this.$userId));
        String str = this.$userId;
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            BrazeLogger.INSTANCE.brazelog(this.this$0, BrazeLogger.Priority.W, null, false, NullUserIdLog.INSTANCE);
        } else {
            bo.app.m2_2 registrationDataProvider = this.this$0.getRegistrationDataProvider$android_sdk_base_release();
            // The three calls run in a fixed order: the provider update, then c().e(), then p().
            registrationDataProvider.a(this.$userId);
            this.this$0.getUdm$android_sdk_base_release().c().e();
            this.this$0.p();
        }
        return kotlin.Unit.INSTANCE;
    }

    public SetUserIdTask(com.braze.Braze sdk, String userId) {
        super(0);
        this.this$0 = sdk;
        this.$userId = userId;
    }
}
