/*
 * Injects the owning activity the first time a context becomes available. A flag on the activity
 * makes every later callback a no-op.
 */
package app.injection2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.login.terms.TermsAccessActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject runs, so a re-entrant or repeated callback cannot
            // inject twice.
            activity.injected = true;
            // Builds the activity component on first use through the activity's double-checked
            // lock.
            Injector injector = (Injector) activity.generatedComponent();
            // The cast checks the activity type before injecting.
            TermsAccessActivity termsAccessActivity = (TermsAccessActivity) activity;
            injector.inject();
        }
    }
}
