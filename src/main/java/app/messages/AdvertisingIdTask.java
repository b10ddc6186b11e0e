package app.messages;

public final class AdvertisingIdTask extends pl.l_2 implements ol.a_2 {
    public final String $advertisingId;
    public final k8.f_2 this$0;
    public final boolean $limitAdTracking;

    @Override
    public final Object invoke() {
        if (wl.j_2.F(this.$advertisingId)) {
            x8.a0_2.e(x8.a0_2.a, this.this$0, 5, null, NullAdvertisingIdLog.INSTANCE, 6);
        } else {
            // Only on this branch are the id and then the flag handed to r(); the other branch
            // passes neither.
            x8.a0_2.e(x8.a0_2.a, this.this$0, 1, null, new AdvertisingIdSetLog(this.$advertisingId, this.$limitAdTracking), 6);
            this.this$0.j().r().a(this.$advertisingId);
            this.this$0.j().r().a(this.$limitAdTracking);
        }
        return dl.u_2.a;
    }

    public AdvertisingIdTask(String advertisingId, k8.f_2 sdk, boolean limitAdTracking) {
        super(0);
        this.$advertisingId = advertisingId;
        this.this$0 = sdk;
        this.$limitAdTracking = limitAdTracking;
    }
}
