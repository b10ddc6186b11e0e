// Stand-in for the Facebook SDK's suggested-events view observer (ViewObserver, shrunk in the app
// build): it holds the activity whose clickable views androidx.activity.b_2 kind 11 scans.
package viewscan;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewScanner {
    public final WeakReference<Activity> activityRef;

    public ViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
