package app.messages;

public final class SdkAuthSignatureTask extends pl.l_2 implements ol.a_2 {
    public final String $signature;
    public final k8.f_2 this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        if (wl.j_2.F(this.$signature)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, new k8.i0_2(this.$userId, this.$signature), 6);
        } else {
            // The signature is stored for this user id first, so j().j().b() is read only after
            // that store.
            bo.app.z_2 authSignature = new bo.app.z_2(this.$signature);
            this.this$0.j().j().a(authSignature, this.$userId);
            k8.f_2 sdk = this.this$0;
            sdk.i.a(sdk.j().j().b(), p8.d_2.class);
        }
        return dl.u_2.a;
    }

    public SdkAuthSignatureTask(k8.f_2 sdk, String signature, String userId) {
        super(0);
        this.$signature = signature;
        this.this$0 = sdk;
        this.$userId = userId;
    }
}
