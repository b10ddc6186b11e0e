/*
 * Injection entry point that supplies dependencies to a DiscoverLocationView instance.
 */
package app.ui;

import com.app.tgtg.customview.DiscoverLocationView;

public interface LocationViewInjector {
    void injectLocationView(DiscoverLocationView arg1);
}
