/*
 * Base activity that supplies a lazily created dependency component and a ViewModel factory that
 * wraps the default one. The constructor registers a listener that injects the activity once, as
 * soon as a context exists. That listener reads and sets the injected flag.
 */
package app.solbenia;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GeneratedComponentActivity extends BaseInsetsActivity implements GeneratedComponentManager<Object> {
   /**
    * Marked volatile so a thread that skips the lock still sees a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public GeneratedComponentActivity() {
      this.addOnContextAvailableListener(new SolbeNiaContextListener(this));
   }

   // Creates the component manager lazily with double-checked locking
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

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
