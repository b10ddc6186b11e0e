package app.orderstatus;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ManufacturerOrderBaseActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    /**
     * The order screen's card list adapter (its orderList), filled by app/checkout/OrderObserver
     * (kind 1). The screen's own Kotlin `adapter` is its status card and hides this field from
     * Kotlin; Java callers read this one.
     */
    public final OrderCardsAdapter adapter = new OrderCardsAdapter();

    public ManufacturerOrderBaseActivity() {
        lock = new Object();
        injected = false;

        // Registered in the constructor, so the listener exists before the context becomes
        // available, which is when injection runs.
        addOnContextAvailableListener(new ManufacturerOrderInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The volatile field lets calls after the first skip the lock. The second check under the
        // lock stops two threads from each creating a manager.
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
