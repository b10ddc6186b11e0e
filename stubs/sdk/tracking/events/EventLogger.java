// Stand-in for the social SDK's app-event logger (SDK-internal): keeps the logged events in memory, sends nothing.
package tracking.events;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    public static final List<String> logged = new ArrayList<>();
    private final String applicationId;

    public EventLogger(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (logged) {
            logged.add(eventName);
        }
    }
}
