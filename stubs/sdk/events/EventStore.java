// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// Keeps the app events saved per access-token context in memory; nothing is sent.
package events;

import java.util.HashMap;
import java.util.Map;

public class EventStore {
    public static final Map<AccessTokenContext, AppEventsHolder> saved = new HashMap<>();

    public static synchronized void save(AccessTokenContext context, AppEventsHolder events) {
        AppEventsHolder holder = saved.get(context);
        if (holder == null) saved.put(context, events);
        else holder.events.addAll(events.events);
    }
}
