/*
 * Hilt base activity. The constructor registers the attach listener so injection runs when a
 * context becomes available, and generatedComponent lazily builds one ActivityComponentManager and
 * returns its component. View models get Hilt's activity factory wrapped around the default one.
 */
package app.onboarding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

public abstract class ManufacturerAboutBaseActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ManufacturerAboutBaseActivity() {
        addOnContextAvailableListener(new ManufacturerAboutAttachListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: only the first caller creates the manager, and later calls skip the
        // lock.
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
