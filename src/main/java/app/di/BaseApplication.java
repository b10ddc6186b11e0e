package app.di;

import android.app.Application;

import app.encoding.AsciiEncoder;
import app.modules.EmptySerializers;

import com.app.tgtg.MainApplication;

import yl.d0_2;

/**
 * Application base that injects the MainApplication subclass from its component before normal
 * startup continues.
 */
public abstract class BaseApplication extends Application implements lk.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        // Builds the SingletonComponentImpl around this application, along with the module
        // instances it is given.
        public final SingletonComponentImpl a() {
          return new SingletonComponentImpl(new jk.a_2(BaseApplication.this), new EmptySerializers(),
              new AsciiEncoder(), new d0_2(), new EmptySerializers(), new EmptySerializers());
        }
      });

  @Override
  public final Object j() {
    return componentManager.j();
  }

  @Override
  public void onCreate() {
    // The flag keeps a second onCreate call on the same object from injecting twice. Casting this
    // to MainApplication throws ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) j()).inject((MainApplication) this);
    }
    // Injection comes first, so injected fields are already set when super.onCreate() runs.
    super.onCreate();
  }
}
