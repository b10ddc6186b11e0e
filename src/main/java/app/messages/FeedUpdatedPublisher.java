/*
 * Deferred task that reads the current value from the SDK's getUdm...().g().a() and publishes it
 * on the external event messenger under FeedUpdatedEvent.class.
 */
package app.messages;

import com.appboy.events.FeedUpdatedEvent;

public final class FeedUpdatedPublisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.braze.Braze this$0;

    @Override
    public final Object invoke() {
        // Publishes getUdm...().g().a() under FeedUpdatedEvent.class, with no null check on it here.
        this.this$0.getExternalIEventMessenger$android_sdk_base_release().a(this.this$0.getUdm$android_sdk_base_release().g().a(), FeedUpdatedEvent.class);
        // The value is read when invoke runs, not when the task is built, so it reflects the state
        // at run time.
        return kotlin.Unit.INSTANCE;
    }

    public FeedUpdatedPublisher(com.braze.Braze sdk) {
        super(0);
        this.this$0 = sdk;
    }
}
