// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
package reports;

public class CrashReport {
    public final String payload;

    public CrashReport(String payload) {
        this.payload = payload;
    }
}
