/*
 * Ends a step without revealing anything. It clears the activity's animating flag, then records
 * stepIndex as the current step, and registers no layout listener.
 */
package app.listeners;

import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

public final class StepResetConsumer implements androidx.core.util.Consumer {

    public final HowDoesItWorkActivity activity;
    public final int stepIndex;

    public StepResetConsumer(HowDoesItWorkActivity howDoesItWorkActivity, int stepIndex) {
        this.activity = howDoesItWorkActivity;
        this.stepIndex = stepIndex;
    }

    @Override
    public final void accept(Object obj) {
        this.activity.setAnimating(false);
        this.activity.setCurrentStep(this.stepIndex);
    }
}
