/*
 * Deferred task that asks bo.app.j_2.h.a(), called with no arguments, for an event and hands any
 * non-null result to getUdm...().m().a.
 */
package app.messages;

public final class PublishLatestEventTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.braze.Braze this$0;

    @Override
    public final Object invoke() {
        bo.app.x1_2 event;
        event = bo.app.j_2.h.a();
        // A null result is skipped without any log entry.
        if (event != null) {
            this.this$0.getUdm$android_sdk_base_release().m().a(event);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PublishLatestEventTask(com.braze.Braze sdk) {
        super(0);
        this.this$0 = sdk;
    }
}
