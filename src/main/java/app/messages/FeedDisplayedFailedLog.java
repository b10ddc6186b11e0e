package app.messages;

public final class FeedDisplayedFailedLog extends pl.l_2 implements ol.a_2 {
    /**
     * Fixed text with no fields, so a single instance is shared.
     */
    public static final FeedDisplayedFailedLog INSTANCE = new FeedDisplayedFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to log that the feed was displayed.";
    }

    public FeedDisplayedFailedLog() {
        super(0);
    }
}
