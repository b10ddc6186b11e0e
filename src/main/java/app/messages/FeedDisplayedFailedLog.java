/*
 * Constant message for a failure to record that the feed was shown. It is stateless, so every
 * caller can share INSTANCE.
 */
package app.messages;

public final class FeedDisplayedFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FeedDisplayedFailedLog INSTANCE = new FeedDisplayedFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to log that the feed was displayed.";
    }

    public FeedDisplayedFailedLog() {
        super(0);
    }
}
