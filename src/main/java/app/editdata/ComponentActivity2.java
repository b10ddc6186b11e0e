package app.editdata;

import androidx.lifecycle.n0_2;

import app.insets.BaseInsetsActivity;

/**
 * The activity registers its ready listener at construction, before any context exists.
 */
public abstract class ComponentActivity2 extends BaseInsetsActivity implements lk.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivity2() {
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object j() {
        // Double-checked locking creates the manager at most once; volatile makes the finished
        // instance visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.j();
    }
}
