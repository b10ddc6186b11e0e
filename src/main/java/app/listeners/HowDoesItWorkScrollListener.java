/*
 * On every scroll change in its view tree, calls the activity's advanceStepOnScroll, the same
 * method the layout listeners reach.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class HowDoesItWorkScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final HowDoesItWorkActivity activity;

    public HowDoesItWorkScrollListener(HowDoesItWorkActivity howDoesItWorkActivity) {
        this.activity = howDoesItWorkActivity;
    }

    @Override
    public final void onScrollChanged() {
        this.activity.advanceStepOnScroll();
    }
}
