/*
 * Callbacks run when an animation ends, with the branch chosen by kind. Kind 0 stores value as the
 * current step of CheckoutFragment2 and tracks that checkout screen. Any other kind reveals the
 * fifth step of HowDoesItWorkActivity, clears its animating flag, sets its current step to value
 * and adds a layout listener.
 */
package app.checkout;

import android.animation.Animator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;

import app.listeners.SheetLayoutListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;

public final class StepAnimationConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final int value;

    /**
     * The arguments are in the order value, kind, owner, which differs from the field order;
     * ViewSwapConsumer passes (step, 0, fragment).
     */
    public StepAnimationConsumer(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.owner;
            int i2 = this.value;
            Animator animator = (Animator) obj;
            int i3 = CheckoutFragment2.NO_REQUEST;
            Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
            // The step is committed only after the animation has ended, so curStep stays on the
            // old step while the transition runs.
            checkoutFragment2.curStep = i2;
            checkoutFragment2.getViewModel().trackCheckoutScreen(checkoutFragment2.curStep);
        } else {
            // The fifth-step views are looked up by id each time, and revealStep runs before the
            // animating flag is cleared.
            HowDoesItWorkActivity howDoesItWorkActivity = (HowDoesItWorkActivity) this.owner;
            int i4 = this.value;
            Animator animator2 = (Animator) obj;
            int i5 = HowDoesItWorkActivity.INITIAL_STEP;
            Intrinsics.checkNotNullParameter(howDoesItWorkActivity, "this$0");
            LottieAnimationView lottieAnimationView = (LottieAnimationView) howDoesItWorkActivity.findViewById(R.id.fifthStepDottedAnimation);
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "fifthStepDottedAnimation");
            LinearLayout linearLayout = (LinearLayout) howDoesItWorkActivity.findViewById(R.id.fifthStepView);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "fifthStepView");
            TextView textView = (TextView) howDoesItWorkActivity.findViewById(R.id.fifthStepNumber);
            Intrinsics.checkNotNullExpressionValue(textView, "fifthStepNumber");
            howDoesItWorkActivity.revealStep(lottieAnimationView, linearLayout, textView);
            // Clearing the flag before setting the step means the activity accepts new step
            // changes once this step is recorded.
            howDoesItWorkActivity.setAnimating(false);
            howDoesItWorkActivity.setCurrentStep(i4);
            ((LottieAnimationView) howDoesItWorkActivity.findViewById(R.id.fifthStepDottedAnimation)).getViewTreeObserver().addOnGlobalLayoutListener(new SheetLayoutListener(howDoesItWorkActivity, 0));
        }
    }
}
