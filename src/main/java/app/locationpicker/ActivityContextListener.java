/*
 * Calls Hilt's activity injection once the activity's context becomes available, and only the
 * first time. HiltActivity registers it, and the injected flag on that activity stops a second
 * injection.
 */
package app.locationpicker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ActivityContextListener(final HiltActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(final Context context) {
        final HiltActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a nested or repeated context callback finds it
            // already true and does not inject again.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity();
        }
    }
}
