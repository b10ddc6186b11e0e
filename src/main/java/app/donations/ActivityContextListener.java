/*
 * Runs the activity's dependency injection once, when the activity's context becomes available.
 * The injected flag stops later callbacks from injecting again.
 */
package app.donations;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.app.tgtg.activities.donations.DonationActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            HiltInjector injector = (HiltInjector) hiltBaseActivity.generatedComponent();
            // Requires the activity to be a DonationActivity; any other subclass makes this cast
            // throw.
            DonationActivity donationActivity = (DonationActivity) hiltBaseActivity;
            // Takes no argument; it acts on the component returned by generatedComponent().
            injector.inject();
        }
    }
}
