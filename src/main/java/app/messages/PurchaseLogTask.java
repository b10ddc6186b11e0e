package app.messages;

public final class PurchaseLogTask extends pl.l_2 implements ol.a_2 {
    public final String $currency;
    public final String $price;
    public final String $productId;
    public final k8.f_2 this$0;

    @Override
    public final Object invoke() {
        // Fields are checked in order and the first failure ends the chain, so only one message is
        // logged.
        if (this.$productId == null || wl.j_2.F(this.$productId)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, k8.n_2.g, 6);
        } else if (this.$price == null || wl.j_2.F(this.$price)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, NullActionIdLog.INSTANCE, 6);
        } else if (this.$currency == null || wl.j_2.F(this.$currency)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, NullActionTypeLog.INSTANCE, 6);
        } else {
            // Reached only when all three fields pass; each null test keeps null out of its F
            // call.
            this.this$0.j().m().a(bo.app.h4_2.k.a(this.$productId, this.$price, this.$currency));
        }
        return dl.u_2.a;
    }

    public PurchaseLogTask(String productId, k8.f_2 sdk, String price, String currency) {
        super(0);
        this.$productId = productId;
        this.this$0 = sdk;
        this.$price = price;
        this.$currency = currency;
    }
}
