package app.login.email;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

/**
 * Base for EmailCodeAccessActivity. The constructor registers the injection listener so setup runs
 * as soon as a context exists.
 */
public abstract class EmailCodeAccessActivityBase extends BaseInsetsActivity implements lk.b_2 {

    public final Object componentLock = new Object();
    /**
     * volatile lets the double-checked locking in j() publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager = null;
    public boolean injected = false;

    public EmailCodeAccessActivityBase() {
        addOnContextAvailableListener(new EmailCodeContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object j() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        // Every call returns from the single shared manager instance.
        return componentManager.j();
    }
}
