/*
 * Runs when a fade-out animation ends to swap checkout panels in CheckoutFragment2. It hides the
 * current view, shows the next one from zero opacity, expands the bottom sheet and fades the next
 * view in over 200 ms. When that fade ends, StepAnimationConsumer kind 0 records targetState as
 * the current step.
 */
package app.checkout;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.AnimatorCallbacks;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;

public final class ViewSwapConsumer implements Consumer {
    public final View curView;
    public final View nextView;
    public final CheckoutFragment2 fragment;
    /**
     * A checkout step number, not a bottom sheet state; it becomes StepAnimationConsumer's value
     * and so the fragment's curStep.
     */
    public final int targetState;

    @Override
    public final void accept(Object obj) {
        View view = this.curView;
        View view2 = this.nextView;
        CheckoutFragment2 fragment = this.fragment;
        int i = this.targetState;
        Animator animator = (Animator) obj;
        int i2 = CheckoutFragment2.NO_REQUEST;
        Intrinsics.checkNotNullParameter(view, "$curView");
        Intrinsics.checkNotNullParameter(view2, "$nextView");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        view.setVisibility(8);
        // Alpha is set to 0 before the view becomes visible, so the next panel fades in instead of
        // appearing at once.
        view2.setAlpha(0.0f);
        view2.setVisibility(View.VISIBLE);
        BottomSheetBehavior<View> bottomSheetBehavior = fragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully for the new
            // panel; it is skipped when no behavior is set.
            bottomSheetBehavior.setState(3);
        }

        ViewPropertyAnimator alpha = view2.animate().alpha(1.0f).setDuration(200);
        AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks();
        // The step is recorded only when this fade-in finishes, so tracking fires once the next
        // panel is fully shown.
        animatorCallbacks.onEnd = new StepAnimationConsumer(i, 0, fragment);
        alpha.setListener(animatorCallbacks).start();
    }

    public ViewSwapConsumer(View view, View view2, CheckoutFragment2 checkoutFragment2, int i) {
        this.curView = view;
        this.nextView = view2;
        this.fragment = checkoutFragment2;
        this.targetState = i;
    }
}
