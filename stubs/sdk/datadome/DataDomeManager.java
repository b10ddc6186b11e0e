// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// DataDome's captcha launcher state: the context it runs in, the listener told about results, the stored cookie.
package datadome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DataDomeManager {
    public interface ResponseListener {
        void onError(int code, String message);

        void onCaptchaSuccess();
    }

    public final WeakReference<Context> contextReference;
    public ResponseListener responseListener;
    public BroadcastReceiver captchaReceiver;
    public String backBehaviour = "go_back";
    public final List<String> events = new ArrayList<>();
    private final String cookie;

    public DataDomeManager(Context context, String cookie) {
        this.contextReference = new WeakReference<>(context);
        this.cookie = cookie;
    }

    public void logEvent(String event) {
        events.add(event);
    }

    public String readCookie() {
        return cookie;
    }

    /** Tells the listener how the captcha ended (the captcha activity broadcasts its result). */
    public class CaptchaResultReceiver extends BroadcastReceiver {
        private final ResponseListener listener;

        public CaptchaResultReceiver(ResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) return;
            if (intent.getBooleanExtra("success", false)) listener.onCaptchaSuccess();
            else listener.onError(403, "Captcha not solved.");
        }
    }
}
