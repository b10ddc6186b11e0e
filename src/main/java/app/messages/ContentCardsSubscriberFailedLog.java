/*
 * Stateless message builder for a failed Content Cards subscriber registration. INSTANCE is reused
 * because invoke always returns the same constant text.
 */
package app.messages;

public final class ContentCardsSubscriberFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ContentCardsSubscriberFailedLog INSTANCE = new ContentCardsSubscriberFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to add subscriber for Content Cards updates.";
    }

    public ContentCardsSubscriberFailedLog() {
        super(0);
    }
}
