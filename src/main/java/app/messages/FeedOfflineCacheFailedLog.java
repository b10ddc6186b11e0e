package app.messages;

public final class FeedOfflineCacheFailedLog extends pl.l_2 implements ol.a_2 {
    /**
     * The message never changes, so a single shared instance is enough.
     */
    public static final FeedOfflineCacheFailedLog INSTANCE = new FeedOfflineCacheFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to retrieve and publish feed from offline cache.";
    }

    public FeedOfflineCacheFailedLog() {
        super(0);
    }
}
