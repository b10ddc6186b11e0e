/*
 * Holds a page id and a campaign id and renders them into the failure message for a push story
 * page click.
 */
package app.messages;

public final class PushStoryPageFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $campaignId;
    public final String $pageId;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to log push story page clicked for pageId: ");
        sb.append(this.$pageId);
        sb.append(" campaignId: ");
        sb.append(this.$campaignId);
        return sb.toString();
    }

    /**
     * The page id comes first, so page "p1" and campaign "c9" give "...for pageId: p1 campaignId:
     * c9"; swapping the arguments swaps the two ids in the text.
     */
    public PushStoryPageFailedLog(String pageId, String campaignId) {
        super(0);
        this.$pageId = pageId;
        this.$campaignId = campaignId;
    }
}
