// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// App events waiting to be sent.
package events;

import java.util.ArrayList;
import java.util.List;

public class AppEventsHolder {
    public final List<String> events = new ArrayList<>();
}
