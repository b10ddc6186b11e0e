/*
 * Layout callback that hands each global layout pass of the observed view tree to the held
 * HowDoesItWorkActivity, which then advances its step through advanceStepOnScroll.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HowDoesItWorkLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HowDoesItWorkActivity activity;

    public HowDoesItWorkLayoutListener2(HowDoesItWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        HowDoesItWorkActivity this$0 = this.activity;
        int i = HowDoesItWorkActivity.INITIAL_STEP;
        // Fails with an exception on a null activity before any step change.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.advanceStepOnScroll();
    }
}
