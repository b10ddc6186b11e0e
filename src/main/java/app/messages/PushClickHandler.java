package app.messages;

import android.content.Intent;

public final class PushClickHandler extends pl.l_2 implements ol.a_2 {
    public final Intent $intent;
    public final k8.f_2 this$0;

    @Override
    public final Object invoke() {
        if (this.$intent == null) {
            // A null intent only logs; nothing below runs, including the final call.
            x8.a0_2.e(x8.a0_2.a, this.this$0, 2, null, NullIntentPushLog.INSTANCE, 6);
        } else {
            String campaignId = this.$intent.getStringExtra("cid");
            // A missing or F-flagged cid skips the click event but not the call after it.
            if (campaignId == null || wl.j_2.F(campaignId)) {
                x8.a0_2.e(x8.a0_2.a, this.this$0, 2, null, k8.l0_2.g, 6);
            } else {
                x8.a0_2.e(x8.a0_2.a, this.this$0, 2, null, new PushClickLog(campaignId), 6);
                this.this$0.j().m().a(bo.app.k4_2.j.a(campaignId));
            }
            // Runs for every non-null intent, whether or not a click event was sent.
            k8.f_2.m_3.c(this.$intent, this.this$0.j().m());
        }
        return dl.u_2.a;
    }

    public PushClickHandler(Intent intent, k8.f_2 sdk) {
        super(0);
        this.$intent = intent;
        this.this$0 = sdk;
    }
}
