/*
 * Base for the manufacturer item details activity that wires Hilt injection. The constructor
 * registers a listener that injects once the context is available, and generatedComponent builds
 * the ActivityComponentManager on first use. The default ViewModel factory is wrapped by Hilt's
 * activity factory so ViewModels can receive injected dependencies.
 */
package app.manufacturer;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ManufacturerItemDetailsActivityBase extends BaseInsetsActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by ManufacturerItemDetailsActivityContextListener so injection runs at most
     * once.
     */
    public boolean injected = false;

    public ManufacturerItemDetailsActivityBase(){
    super();
    // Registered in the constructor so injection is in place before any later context-available
    // callbacks run.
    addOnContextAvailableListener(new ManufacturerItemDetailsActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock: exactly one component manager is created however many threads
        // call generatedComponent().
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Keeps the superclass factory as the fallback passed to Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
