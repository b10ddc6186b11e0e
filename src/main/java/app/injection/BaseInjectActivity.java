/*
 * Base activity that injects itself through a lazily built Hilt ActivityComponentManager. The
 * constructor registers ActivityContextListener, which calls generatedComponent() and then
 * inject() once a context exists. The view-model factory is the superclass factory wrapped by
 * Hilt's activity factory.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock below publishes a fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityContextListener before it injects.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        ActivityContextListener activityContextListener = new ActivityContextListener(this);
        addOnContextAvailableListener(activityContextListener);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
