/*
 * Base activity wiring Hilt for payment detail. Construction registers the attach listener,
 * generatedComponent creates the ActivityComponentManager on first use, and the default ViewModel
 * factory is wrapped with Hilt's activity factory.
 */
package app.payment.detail;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

public abstract class PaymentDetailBaseActivity extends BaseInsetsActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Read without the lock in generatedComponent; volatile makes the published manager visible to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PaymentDetailBaseActivity() {
        addOnContextAvailableListener(new PaymentDetailAttachListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
