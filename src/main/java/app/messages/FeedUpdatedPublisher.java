package app.messages;

import com.appboy.events.FeedUpdatedEvent;

public final class FeedUpdatedPublisher extends pl.l_2 implements ol.a_2 {
    public final k8.f_2 this$0;

    @Override
    public final Object invoke() {
        // Publishes j().g().a() under FeedUpdatedEvent.class, with no null check on it here.
        this.this$0.i.a(this.this$0.j().g().a(), FeedUpdatedEvent.class);
        return dl.u_2.a;
    }

    public FeedUpdatedPublisher(k8.f_2 sdk) {
        super(0);
        this.this$0 = sdk;
    }
}
