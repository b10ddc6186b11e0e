package app.injection;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity;

public final class ActivityContextListener implements e.b_2 {
    public final BaseInjectActivity activity;

    public ActivityContextListener(BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    @Override
    public final void a(Context context) {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The flag makes injection run once per activity, even if the context becomes available
        // again. It is set before inject(), so a re-entrant call skips.
        if (!baseInjectActivity.injected) {
            baseInjectActivity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) baseInjectActivity.j();
            MoneySavedActivity moneySavedActivity = (MoneySavedActivity) baseInjectActivity;
            activityInjector.inject();
        }
    }
}
