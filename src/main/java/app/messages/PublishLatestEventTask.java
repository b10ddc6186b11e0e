package app.messages;

public final class PublishLatestEventTask extends pl.l_2 implements ol.a_2 {
    public final k8.f_2 this$0;

    @Override
    public final Object invoke() {
        bo.app.x1_2 event;
        event = bo.app.j_2.h.a();
        // h.a() may return null, and then nothing is passed to m().
        if (event != null) {
            this.this$0.j().m().a(event);
        }
        return dl.u_2.a;
    }

    public PublishLatestEventTask(k8.f_2 sdk) {
        super(0);
        this.this$0 = sdk;
    }
}
