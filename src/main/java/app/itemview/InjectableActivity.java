package app.itemview;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that sets up Hilt injection: the constructor registers an ItemViewInjector that
 * runs once the context is available, and that injector asks generatedComponent for the component,
 * which is built lazily on first use and then reused.
 */
public abstract class InjectableActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked read outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * Set by ItemViewInjector so injection runs only on the first context callback.
     */
    public boolean injected;

    public InjectableActivity() {
        lock = new Object();
        injected = false;

        addOnContextAvailableListener(new ItemViewInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
