// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// Where and at which priority events are sent.
package transportruntime;

import transport.SendPriority;

public class SendContext {
    public final String backend;
    public final SendPriority priority;

    public SendContext(String backend, SendPriority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public SendContext withPriority(SendPriority priority) {
        return new SendContext(backend, priority);
    }
}
