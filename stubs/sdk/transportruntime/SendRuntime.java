// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// The runtime whose uploader records each upload attempt (contexts and attempt numbers); nothing leaves the device.
package transportruntime;

import java.util.ArrayList;
import java.util.List;

public class SendRuntime {
    private static final SendRuntime INSTANCE = new SendRuntime();
    public final Uploader uploader = new Uploader();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public final List<SendContext> attempts = new ArrayList<>();

        public synchronized void logAndUpdateState(SendContext context, int attempt) {
            attempts.add(context);
        }
    }
}
