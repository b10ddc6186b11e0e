/*
 * Injects the main activity's dependencies the first time its context becomes available.
 */
package app.main;

import android.content.Context;

import activitycontext.ContextReadyListener;

import com.app.tgtg.activities.main.MainActivity;

public final class MainActivityContextListener implements ContextReadyListener {
    public final MainActivityBase activity;

    public MainActivityContextListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase activity = this.activity;
        // The flag is set before inject, so repeat callbacks do nothing; the cast throws
        // ClassCastException if the activity is not a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
