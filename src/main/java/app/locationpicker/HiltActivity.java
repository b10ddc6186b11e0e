package app.locationpicker;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ComponentProvider;
import app.injection.ViewModelFactories;
import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base whose component is created lazily and injected once through
 * ActivityContextListener.
 */
public abstract class HiltActivity extends BaseInsetsActivity implements ComponentProvider {

    /**
     * volatile is needed for the double-checked locking below, so other threads see a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivity() {
        // Registered in the constructor so injection runs as soon as the context first becomes
        // available.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager is created even with concurrent callers.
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
