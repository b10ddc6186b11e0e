// Stand-in for the Facebook SDK's AppEventUtility.getRootView (shrunk in the app build).
package windows;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class RootViews {
    private RootViews() {
    }

    /** The root view of the activity's window, or null without an activity or window. */
    public static View rootOf(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
