/*
 * Gives an activity a Hilt component that is created lazily and shared, plus Hilt's view-model
 * factory. The constructor registers ActivityContextListener, which later calls generatedComponent
 * and injects the activity once its context exists.
 */
package app.locationpicker;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    /**
     * The field is volatile so that the unlocked null check in generatedComponent sees a manager
     * that another thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivity() {
        // Registering here in the constructor means injection can run as soon as the activity's
        // context is available.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking, so only the first caller builds the manager and later
        // calls skip the lock.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
