/*
 * Base activity that sets up dependency injection. The constructor registers a listener that
 * performs the one-time injection once a context exists. generatedComponent builds a single
 * ActivityComponentManager under a lock and reuses it. The default ViewModel factory is wrapped in
 * Hilt's activity factory.
 */
package app.donations;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first read in generatedComponent() sees either null or a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Read and set by ActivityContextListener to keep injection to one run.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check stops a thread that lost the race from replacing the manager
                // the winning thread already built.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
