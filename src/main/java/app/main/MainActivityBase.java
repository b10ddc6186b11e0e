/*
 * Lazily creates the activity's Hilt component and arranges for the activity to be injected once a
 * context exists.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.activities.BaseActivity;
import components.ComponentHolder;
import viewmodels.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MainActivityBase extends BaseActivity implements ComponentHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public MainActivityBase() {
        // Injection runs from the context-available callback rather than here; the listener uses
        // injected to do it only once.
        this.addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to ViewModelFactories.activityFactory, which
        // returns the factory actually used.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a manager built on
        // another thread, and the second check inside the lock stops two threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
