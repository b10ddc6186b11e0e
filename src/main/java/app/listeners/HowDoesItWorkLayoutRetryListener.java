/*
 * On each global layout pass, forwards to advanceStepOnScroll of the HowDoesItWorkActivity given
 * at construction, so repeated passes call it repeatedly.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HowDoesItWorkLayoutRetryListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HowDoesItWorkActivity activity;

    public HowDoesItWorkLayoutRetryListener(HowDoesItWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        HowDoesItWorkActivity this$0 = this.activity;
        int i = HowDoesItWorkActivity.INITIAL_STEP;
        // Null check on the captured activity; it throws rather than reaching the step logic.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.advanceStepOnScroll();
    }
}
