/*
 * Context-available hook that performs member injection of the activity once: it marks the
 * activity injected, then has the lazily built component inject it as a ManufacturerAboutActivity.
 */
package app.onboarding;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;

public final class ManufacturerAboutAttachListener implements OnContextAvailableListener {
    public final ManufacturerAboutBaseActivity activity;

    public ManufacturerAboutAttachListener(ManufacturerAboutBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ManufacturerAboutBaseActivity this$0 = this.activity;
        // Injects the activity the first time a context becomes available
        if (!this$0.injected) {
            // The flag is set before injecting, so any later context callback skips injection; the
            // cast requires the activity to be a ManufacturerAboutActivity.
            this$0.injected = true;
            ((ManufacturerAboutInjector) this$0.generatedComponent()).inject((ManufacturerAboutActivity) this$0);
        }
    }
}
