// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// Holds the sender crash reports go through.
package sending;

import reports.CrashReport;
import transport.EventSender;

public class TransportHolder {
    public final EventSender<CrashReport> sender;

    public TransportHolder(EventSender<CrashReport> sender) {
        this.sender = sender;
    }
}
