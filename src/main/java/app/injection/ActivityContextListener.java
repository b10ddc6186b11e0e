/*
 * Hilt-style injection hook. It runs once a BaseInjectActivity's context is available, takes the
 * activity's generated component and calls inject() on it.
 */
package app.injection;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public ActivityContextListener(BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The injected flag makes inject() run at most once, even if this listener fires again.
        if (!baseInjectActivity.injected) {
            baseInjectActivity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) baseInjectActivity.generatedComponent();
            // The activity must be a MoneySavedActivity, or this cast throws before inject() runs.
            MoneySavedActivity moneySavedActivity = (MoneySavedActivity) baseInjectActivity;
            activityInjector.inject();
        }
    }
}
