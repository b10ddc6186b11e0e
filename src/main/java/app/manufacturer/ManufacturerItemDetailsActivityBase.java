package app.manufacturer;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lazily builds its component and has injection run once, when the context first becomes
 * available.
 */
public abstract class ManufacturerItemDetailsActivityBase extends BaseInsetsActivity implements lk.b_2 {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ManufacturerItemDetailsActivityBase(){
    super();
    // The listener must be added before the context becomes available, hence in the constructor.
    addOnContextAvailableListener(new ManufacturerItemDetailsActivityContextListener(this));
    }

    @Override
    public final Object j() {
        // Volatile field plus lock: exactly one component manager is created however many threads
        // call j().
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.j();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
