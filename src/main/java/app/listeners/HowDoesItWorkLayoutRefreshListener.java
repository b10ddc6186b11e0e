/*
 * Global layout listener bound to one HowDoesItWorkActivity; every layout pass it is notified of
 * triggers advanceStepOnScroll on that activity, and it keeps no state beyond that reference.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HowDoesItWorkLayoutRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HowDoesItWorkActivity activity;

    public HowDoesItWorkLayoutRefreshListener(HowDoesItWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        HowDoesItWorkActivity this$0 = this.activity;
        int i = HowDoesItWorkActivity.INITIAL_STEP;
        // A null activity stops the callback with an exception here.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.advanceStepOnScroll();
    }
}
