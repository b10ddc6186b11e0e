/*
 * Listener the base activity registers in its constructor. When the activity's context becomes
 * available, it builds the Hilt component and runs its inject once.
 */
package app.onboarding2;

import android.content.Context;

import com.app.tgtg.activities.login.onboarding.OnboardingActivity;

public final class InjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseActivity activity;

    public InjectionListener(BaseActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        BaseActivity baseActivity = activity;
        // Inject only once per activity
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The component must implement ActivityInjector, or this cast throws
            // ClassCastException.
            ActivityInjector injector = (ActivityInjector) baseActivity.generatedComponent();
            injector.inject();
        }
    }
}
