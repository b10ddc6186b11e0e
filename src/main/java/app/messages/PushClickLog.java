/*
 * Message builder that PushClickHandler logs verbosely before sending a click event; it names the
 * campaign id read from the intent.
 */
package app.messages;

public final class PushClickLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $campaignId;

    @Override
    public final Object invoke() {
        return "Logging push click. Campaign Id: " + this.$campaignId;
    }

    public PushClickLog(String campaignId) {
        super(0);
        this.$campaignId = campaignId;
    }
}
