/*
 * Runs one of two actions chosen by mode. value is a step index in one action and a pixel height
 * in the other. Mode 0 finishes the fourth step on HowDoesItWorkActivity. Any other mode animates
 * a location picker's bottom-sheet peek height toward value. target is cast to the activity or
 * fragment that the mode needs.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.locationpicker.LocationPickerFragment;
import app.locationpicker.ViewAnimationListener;

public final class FourthStepSheetConsumer implements androidx.core.util.Consumer {

    public final int mode;
    public final KeyEvent.Callback target;
    public final int value;

    /**
     * Arguments come in the order value, mode, callback, which differs from the field order.
     * Swapping value and mode silently picks the wrong branch.
     */
    public FourthStepSheetConsumer(int value, int mode, KeyEvent.Callback callback) {
        this.mode = mode;
        this.target = callback;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.target;
        int value = this.value;
        switch (mode) {
            case 0: {
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) callback;
                LottieAnimationView dottedLine = (LottieAnimationView) activity.findViewById(R.id.fourthStepDottedAnimation);
                LinearLayout stepView = (LinearLayout) activity.findViewById(R.id.fourthStepView);
                TextView stepNumber = (TextView) activity.findViewById(R.id.fourthStepNumber);
                activity.revealStep(dottedLine, stepView, stepNumber);
                activity.setAnimating(false);
                // After the step is recorded, HowDoesItWorkLayoutRetryListener is hooked to the
                // dotted line's tree observer. The other step consumers register different
                // listener classes at this point.
                activity.setCurrentStep(value);
                ((LottieAnimationView) activity.findViewById(R.id.fourthStepDottedAnimation)).getViewTreeObserver()
                        .addOnGlobalLayoutListener(new HowDoesItWorkLayoutRetryListener(activity));
                return;
            }
            default: {
                LocationPickerFragment fragment = (LocationPickerFragment) callback;
                // The start value is the sheet's peek height as read when accept runs, not when
                // the consumer was built.
                BottomSheetBehavior sheetBehavior = fragment.getSheetBehavior();
                // Animates from the sheet's peek height to value over 200 ms. Each frame goes to
                // ViewAnimationListener with mode 0.
                ValueAnimator animator = ValueAnimator.ofInt(sheetBehavior.getPeekHeight(), value);
                animator.addUpdateListener(new ViewAnimationListener(fragment, 0));
                animator.setDuration(200L).start();
                return;
            }
        }
    }
}
