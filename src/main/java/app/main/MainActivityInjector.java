/*
 * Declares the single injection method a component must offer for MainActivity.
 */
package app.main;

import com.app.tgtg.activities.main.MainActivity;

public interface MainActivityInjector {

    void inject(MainActivity activity);
}
