// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// Pending conversion events and the response codes that end or retry a batch; nothing is sent.
package conversions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversionsRequests {
    public static final Set<Integer> acceptableResponseCodes = new HashSet<>(Arrays.asList(200, 202));
    public static final Set<Integer> retryResponseCodes = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int retryCount = 0;
    private static final List<Map<String, Object>> pending = new ArrayList<>();

    public static List<Map<String, Object>> pendingEvents() {
        return pending;
    }
}
