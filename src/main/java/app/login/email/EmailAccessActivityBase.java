/*
 * Base for the email access activity that connects it to Hilt injection. The constructor registers
 * a listener that injects once the context is available. The component manager is created lazily
 * on first request and then shared. View models are built through Hilt's activity factory, which
 * wraps the default one.
 */
package app.login.email;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EmailAccessActivityBase extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile lets the double-checked locking in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager = null;
    /**
     * Flipped by EmailAccessContextListener, so injection runs once per instance even if the
     * context-available callback fires again.
     */
    public boolean injected = false;

    public EmailAccessActivityBase() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new EmailAccessContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so injected view models come
        // through the normal provider.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which this method creates at most once per activity.
        return componentManager.generatedComponent();
    }
}
