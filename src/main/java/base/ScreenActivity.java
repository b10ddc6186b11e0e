package base;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;
import app.onboarding2.ActivityInjector;

/**
 * Hilt base of the screens whose own generated base is missing: like app.onboarding2.BaseActivity,
 * but injection goes through the activity component's no-argument inject() for any subclass, so
 * it does not require the activity to be the onboarding screen.
 */
public abstract class ScreenActivity extends BaseInsetsActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ScreenActivity() {
        // Injection runs once, as soon as a context is available.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ActivityInjector) generatedComponent()).inject();
            }
        });
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
