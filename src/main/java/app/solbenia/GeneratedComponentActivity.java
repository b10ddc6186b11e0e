package app.solbenia;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

import ik.a_2;

import lk.b_2;

public abstract class GeneratedComponentActivity extends BaseInsetsActivity implements b_2 {
   /**
    * volatile makes the double-checked read see a fully constructed manager.
    */
   public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
   public final Object componentLock = new Object();
   /**
    * Only the context listener reads and sets this flag.
    */
   public boolean injected = false;

   public GeneratedComponentActivity() {
      // Registered in the constructor so injection happens as soon as a context exists.
      this.addOnContextAvailableListener(new SolbeNiaContextListener(this));
   }

   // Creates the component manager lazily with double-checked locking
   @Override
   public final Object j() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
         }
      }

      return this.componentManager.j();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return a_2.a(this, super.getDefaultViewModelProviderFactory());
   }
}
