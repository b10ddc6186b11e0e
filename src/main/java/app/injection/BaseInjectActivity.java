package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

public abstract class BaseInjectActivity extends BaseInsetsActivity implements lk.b_2 {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so injection runs as soon as a context is
     * available.
     */
    public BaseInjectActivity() {
        ActivityContextListener activityContextListener = new ActivityContextListener(this);
        addOnContextAvailableListener(activityContextListener);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object j() {
        // Double-checked locking: the volatile field and the second null check under componentLock
        // ensure one ActivityComponentManager is created, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.j();
    }
}
