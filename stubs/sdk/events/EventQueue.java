// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// The queue whose saving the crash reporter may switch off.
package events;

public class EventQueue {
}
