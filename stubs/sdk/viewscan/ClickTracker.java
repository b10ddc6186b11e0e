// Stand-in for the Facebook SDK's suggested-events click listener (ViewOnClickListener, shrunk in
// the app build). Analytics keep and send nothing, so attaching leaves the view as it is.
package viewscan;

import android.view.View;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static final class Setup {
        private Setup() {
        }

        /** Would track clicks on view for the screen activityName; the stand-in tracks nothing. */
        public static void attach(View view, View rootView, String activityName) {
        }
    }
}
