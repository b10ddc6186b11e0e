/*
 * Completes the final step. It reveals the step's dotted line, positive button and read-more text,
 * then clears the activity's animating flag and records stepIndex as the current step. Last, it
 * registers HowDoesItWorkLayoutListener on the dotted line.
 */
package app.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class LastStepConsumer implements androidx.core.util.Consumer {

    public final HowDoesItWorkActivity activity;
    public final int stepIndex;

    public LastStepConsumer(HowDoesItWorkActivity howDoesItWorkActivity, int stepIndex) {
        this.activity = howDoesItWorkActivity;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object obj) {
        HowDoesItWorkActivity activity = this.activity;
        int stepIndex = this.stepIndex;
        // The dotted line is looked up a second time by the same id below, to attach the layout
        // listener.
        LottieAnimationView dottedLine = (LottieAnimationView) activity.findViewById(R.id.lastStepDottedAnimation);
        Button positiveButton = (Button) activity.findViewById(R.id.btnPositive);
        TextView readMore = (TextView) activity.findViewById(R.id.readMoreText);
        activity.revealStep(dottedLine, positiveButton, readMore);
        activity.setAnimating(false);
        // The step is recorded before the listener is registered, so the listener's first run
        // already finds this step stored.
        activity.setCurrentStep(stepIndex);
        ((LottieAnimationView) activity.findViewById(R.id.lastStepDottedAnimation)).getViewTreeObserver()
                .addOnGlobalLayoutListener(new HowDoesItWorkLayoutListener(activity));
    }
}
