package app.messages;

public final class PurchaseRecordTask extends pl.l_2 implements ol.a_2 {
    public final String $currencyCode;
    public final k8.f_2 this$0;
    public final String $productId;

    @Override
    public final Object invoke() {
        bo.app.x1_2 event;
        x8.m0_2 logSource = x8.m0_2.a;
        // Starts true and either failed field clears it; the product id is checked first.
        boolean z = true;
        if (this.$productId == null || wl.j_2.F(this.$productId)) {
            x8.a0_2.e(x8.a0_2.a, logSource, 5, null, x8.w0_2.g, 6);
            z = false;
        } else if (this.$currencyCode == null || wl.j_2.F(this.$currencyCode)) {
            x8.a0_2.e(x8.a0_2.a, logSource, 5, null, x8.x0_2.g, 6);
            z = false;
        }
        // A failure logs twice: the field message under logSource, then this one under this$0.
        if (!z) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, InvalidPushStoryClickLog.INSTANCE, 6);
        } else {
            event = bo.app.j_2.h.e(this.$productId, this.$currencyCode);
            // e() may return null, and then nothing is passed to m().
            if (event != null) {
                this.this$0.j().m().a(event);
            }
        }
        return dl.u_2.a;
    }

    public PurchaseRecordTask(k8.f_2 sdk, String productId, String currencyCode) {
        super(0);
        this.$productId = productId;
        this.$currencyCode = currencyCode;
        this.this$0 = sdk;
    }
}
