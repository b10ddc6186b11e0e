/*
 * On any touch, fires the view's click handling, hides the view, and returns false so the event is
 * not consumed.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

public final class HideOnTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.performClick();
        view.setVisibility(View.GONE);
        return false;
    }
}
