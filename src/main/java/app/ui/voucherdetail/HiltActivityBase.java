/*
 * Hilt base for the voucher detail activity. Its constructor registers ActivityContextListener, so
 * injection runs once the context is ready. It builds its ActivityComponentManager lazily and
 * routes default ViewModel creation through HiltViewModelFactory.
 */
package app.ui.voucherdetail;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.insets.BaseInsetsActivity;

import viewmodelfactory.HiltViewModelFactory;

public abstract class HiltActivityBase extends BaseInsetsActivity implements GeneratedComponentManager {
    /**
     * volatile together with componentLock gives double-checked locking: one manager per activity,
     * built on first use.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor, so the listener is in place before the activity's
        // creation makes the context available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
