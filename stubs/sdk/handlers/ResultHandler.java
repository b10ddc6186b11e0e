// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// Hands a result event to the callback waiting for it.
package handlers;

import results.ResultEvent;

public class ResultHandler {
    public interface Callback {
        void onResult(ResultEvent event);
    }

    private final Callback callback;

    public ResultHandler(Callback callback) {
        this.callback = callback;
    }

    public static void deliver(ResultHandler handler, ResultEvent event) {
        handler.callback.onResult(event);
    }
}
