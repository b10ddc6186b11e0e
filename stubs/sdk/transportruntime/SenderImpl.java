// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// A sender bound to one context; events wait in memory for the uploader.
package transportruntime;

import java.util.ArrayList;
import java.util.List;
import transport.EventSender;

public class SenderImpl<T> implements EventSender<T> {
    public final SendContext context;
    public final List<T> queued = new ArrayList<>();

    public SenderImpl(SendContext context) {
        this.context = context;
    }

    @Override
    public void send(T event) {
        queued.add(event);
    }
}
