/*
 * Global-layout callback with two jobs, picked by kind. Kind 0 asks HowDoesItWorkActivity to
 * advance steps. Any other kind sets a location picker's bottom-sheet peek height from its
 * laid-out buttons, and only while the fragment's awaitingLayout flag is set.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.locationpicker.LocationPickerFragment;
import app.util.ViewUtilsKt;

public final class SheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public SheetLayoutListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0: {
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) callback;
                activity.advanceStepOnScroll();
                return;
            }
            default: {
                LocationPickerFragment fragment = (LocationPickerFragment) callback;
                if (fragment.awaitingLayout) {
                    // The flag is cleared first, so later layout passes skip the resize until the
                    // fragment sets it again, even when no behavior exists.
                    fragment.awaitingLayout = false;
                    // 8 is View.GONE. With the marked-location button hidden, the peek ends 12 dp
                    // below the current-location button instead. For example, a bottom of 400 px
                    // with dpToPx(12) returning 36 gives a peek of 436.
                    if (((Button) fragment.findCachedView(R.id.btnUseMarkedLocation)).getVisibility() == 8) {
                        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
                        if (behavior != null) {
                            int bottom = ((Button) fragment.findCachedView(R.id.tvUseCurrentLocationBtn)).getBottom();
                            behavior.setPeekHeight(ViewUtilsKt.dpToPx(12) + bottom);
                        }
                    } else {
                        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
                        if (behavior != null) {
                            int bottom = ((Button) fragment.findCachedView(R.id.btnUseMarkedLocation)).getBottom();
                            behavior.setPeekHeight(ViewUtilsKt.dpToPx(12) + bottom);
                        }
                    }
                }
                return;
            }
        }
    }
}
