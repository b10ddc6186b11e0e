/*
 * Supplies the application-wide singleton component through ApplicationComponentManager, which
 * asks the ComponentSupplier to build it when first requested. onCreate then injects the
 * MainApplication subclass before Application.onCreate runs.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import android.app.Application;

import app.encoding.AsciiEncoder;
import app.modules.ServiceModule;

import com.app.tgtg.MainApplication;

import app.room.RoomModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        public final SingletonComponentImpl get() {
          return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this),
              new ServiceModule(), new AsciiEncoder(), new RoomModule(), new ServiceModule(),
              new ServiceModule());
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to the first onCreate call on this object. The casts require the
    // component to implement ApplicationInjector and this object to be a MainApplication, and
    // otherwise throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject((MainApplication) this);
    }
    super.onCreate();
  }
}
