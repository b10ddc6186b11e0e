/*
 * Constant message for a failure to read the feed from the offline cache and publish it, shared
 * through the stateless INSTANCE.
 */
package app.messages;

public final class FeedOfflineCacheFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FeedOfflineCacheFailedLog INSTANCE = new FeedOfflineCacheFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to retrieve and publish feed from offline cache.";
    }

    public FeedOfflineCacheFailedLog() {
        super(0);
    }
}
