/*
 * Contract the attach listener casts the component to, in order to inject
 * ManufacturerAboutActivity.
 */
package app.onboarding;

import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;

public interface ManufacturerAboutInjector {
    void inject(ManufacturerAboutActivity manufacturerAboutActivity);
}
