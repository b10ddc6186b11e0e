package app.messages;

public final class SetUserIdTask extends pl.l_2 implements ol.a_2 {
    public final k8.f_2 this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        // Logged before any check, so even a rejected id leaves this record.
        x8.a0_2.e(x8.a0_2.a, this.this$0, 2, null, new k8.h2_2(this.$userId), 6);
        String str = this.$userId;
        // A null id never reaches F, since the || stops at the null test.
        if (str == null || wl.j_2.F(str)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, k8.i2_2.g, 6);
        } else {
            // Store, then the two follow-up calls; the rejected branch skips all three.
            bo.app.m2_2 registrationDataProvider = this.this$0.j_3;
            registrationDataProvider.a(this.$userId);
            this.this$0.j().c().e();
            this.this$0.p();
        }
        return dl.u_2.a;
    }

    public SetUserIdTask(k8.f_2 sdk, String userId) {
        super(0);
        this.this$0 = sdk;
        this.$userId = userId;
    }
}
