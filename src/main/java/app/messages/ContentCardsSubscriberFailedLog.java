package app.messages;

public final class ContentCardsSubscriberFailedLog extends pl.l_2 implements ol.a_2 {
    /**
     * The text is fixed, so one shared instance covers every use.
     */
    public static final ContentCardsSubscriberFailedLog INSTANCE = new ContentCardsSubscriberFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to add subscriber for Content Cards updates.";
    }

    public ContentCardsSubscriberFailedLog() {
        super(0);
    }
}
