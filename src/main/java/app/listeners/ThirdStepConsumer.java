package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

/**
 * Completes the third step. It reveals the step's dotted line, step view and number, clears the
 * animating flag and records stepIndex. It then hooks HowDoesItWorkLayoutRefreshListener to the
 * dotted line's layout events.
 */
public final class ThirdStepConsumer implements androidx.core.util.Consumer {

    public final HowDoesItWorkActivity activity;
    public final int stepIndex;

    public ThirdStepConsumer(HowDoesItWorkActivity howDoesItWorkActivity, int stepIndex) {
        this.activity = howDoesItWorkActivity;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object obj) {
        HowDoesItWorkActivity activity = this.activity;
        int stepIndex = this.stepIndex;
        LottieAnimationView dottedLine = (LottieAnimationView) activity.findViewById(R.id.thirdStepDottedAnimation);
        LinearLayout stepView = (LinearLayout) activity.findViewById(R.id.thirdStepView);
        TextView stepNumber = (TextView) activity.findViewById(R.id.thirdStepNumber);
        activity.revealStep(dottedLine, stepView, stepNumber);
        activity.setAnimating(false);
        // This follows the same order as the other step consumers: flag cleared, step set, then
        // listener registered. A layout pass after this call therefore runs with the new step
        // stored.
        activity.setCurrentStep(stepIndex);
        ((LottieAnimationView) activity.findViewById(R.id.thirdStepDottedAnimation)).getViewTreeObserver()
                .addOnGlobalLayoutListener(new HowDoesItWorkLayoutRefreshListener(activity));
    }
}
