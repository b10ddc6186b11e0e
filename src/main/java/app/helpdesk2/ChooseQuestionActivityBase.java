/*
 * Base for the choose-question activity that wires Hilt injection. Its constructor registers a
 * listener that injects once the context is available. generatedComponent lazily builds one
 * ActivityComponentManager under componentLock, and the default ViewModel factory goes through
 * Hilt's activity factory.
 */
package app.helpdesk2;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChooseQuestionActivityBase extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by ChooseQuestionActivityContextListener so injection runs only once.
     */
    public boolean injected = false;

    public ChooseQuestionActivityBase() {
        super();
        addOnContextAvailableListener(new ChooseQuestionActivityContextListener((this)));
    }

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
