package app.messages;

public final class PublishEventTask extends pl.l_2 implements ol.a_2 {
    public final bo.app.a2_2 $event;
    public final k8.f_2 this$0;

    @Override
    public final Object invoke() {
        bo.app.x1_2 clickEvent;
        clickEvent = bo.app.j_2.h.a(this.$event);
        // h.a may return null, and then nothing is passed to m().
        if (clickEvent != null) {
            this.this$0.j().m().a(clickEvent);
        }
        return dl.u_2.a;
    }

    public PublishEventTask(bo.app.n_2 event, k8.f_2 sdk) {
        super(0);
        // An n_2 is stored as a2_2, the type passed on to h.a.
        this.$event = event;
        this.this$0 = sdk;
    }
}
