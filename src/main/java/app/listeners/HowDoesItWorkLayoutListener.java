/*
 * On every global layout, calls the activity's advanceStepOnScroll, the same method the scroll
 * listener reaches. LastStepConsumer registers it on the last dotted line.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class HowDoesItWorkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HowDoesItWorkActivity activity;

    public HowDoesItWorkLayoutListener(HowDoesItWorkActivity howDoesItWorkActivity) {
        this.activity = howDoesItWorkActivity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.advanceStepOnScroll();
    }
}
