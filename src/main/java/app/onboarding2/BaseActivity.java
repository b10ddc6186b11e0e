/*
 * Base activity that wires up Hilt injection. The constructor registers a listener that injects
 * once a context is available. The component manager is built lazily and shared by all callers,
 * and view models come from Hilt's activity factory wrapped around the default one.
 */
package app.onboarding2;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

public abstract class BaseActivity extends BaseInsetsActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseActivity() {

        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {

        // Double-checked locking on the volatile field ensures only one component manager is
        // built, even when several threads ask at once.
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
