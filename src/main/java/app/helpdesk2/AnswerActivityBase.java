/*
 * Base for the answer activity that wires Hilt injection. The constructor registers a
 * context-available listener that injects the activity once. generatedComponent lazily creates a
 * single ActivityComponentManager using double-checked locking on componentLock. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.helpdesk2;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AnswerActivityBase extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the context listener before injecting, so injection is attempted at most once.
     */
    public boolean injected = false;

    public AnswerActivityBase(){
        super();

        addOnContextAvailableListener(new AnswerActivityContextListener(this));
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
