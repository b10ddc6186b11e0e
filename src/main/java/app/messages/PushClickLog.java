package app.messages;

public final class PushClickLog extends pl.l_2 implements ol.a_2 {
    public final String $campaignId;

    @Override
    public final Object invoke() {
        // A null campaign id would print as the text null here.
        return "Logging push click. Campaign Id: " + this.$campaignId;
    }

    public PushClickLog(String campaignId) {
        super(0);
        this.$campaignId = campaignId;
    }
}
