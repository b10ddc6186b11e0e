/*
 * Deferred task that converts the stored event object through bo.app.j_2.h.a and passes the result
 * to getUdm...().m().a.
 */
package app.messages;

public final class PublishEventTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final bo.app.a2_2 $event;
    public final com.braze.Braze this$0;

    @Override
    public final Object invoke() {
        bo.app.x1_2 clickEvent;
        clickEvent = bo.app.j_2.h.a(this.$event);
        // When h.a returns null, nothing is passed on and nothing is logged, so that input is
        // dropped silently.
        if (clickEvent != null) {
            this.this$0.getUdm$android_sdk_base_release().m().a(clickEvent);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PublishEventTask(bo.app.n_2 event, com.braze.Braze sdk) {
        super(0);
        this.$event = event;
        this.this$0 = sdk;
    }
}
