// Stand-in for Firebase Messaging's activity lifecycle callbacks (FcmLifecycleCallbacks, shrunk in
// the app build), as app.tasks.DispatchTask kind 5 uses it: a(intent) logs that a notification
// opened the activity. Analytics keep and send nothing.
package ji;

import android.content.Intent;

public final class m_2 {
    public static void a(Intent intent) {
    }
}
