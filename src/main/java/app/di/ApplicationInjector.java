/*
 * Declares the entry point BaseApplication.onCreate uses to inject MainApplication's fields.
 */
package app.di;

import com.app.tgtg.MainApplication;

public interface ApplicationInjector {
  void inject(MainApplication mainApplication);
}
