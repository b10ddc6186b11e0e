/*
 * Runs one of two deferred UI actions picked by kind. Kind 0 marks a CheckoutFragment2 as
 * cancelled and asks its view model to abort the order. Any other kind animates a sold-out
 * module's root height up or down by dpToPx(62). The constructor only stores its arguments, so the
 * target passed in must match the cast its kind uses in run().
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

import app.ui.itemcards.SoldOutAnimatorUpdater;
import app.ui.itemcards.SoldOutFavAnimatorListener;
import app.util.ViewUtilsKt;

public final class AnimatedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public AnimatedRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.target;
                boolean cancelled = this.flag;
                int newWalletRequest = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
                // The flag is stored in isCanceled before abortOrder() runs because the
                // abort-state observer in CheckoutStateObserver shows its result popups only while
                // isCanceled is true.
                checkoutFragment2.isCanceled = cancelled;
                checkoutFragment2.getViewModel().abortOrder();
                return;
            default:
                SoldOutStateModuleView soldOutStateModuleView = (SoldOutStateModuleView) this.target;
                boolean collapse = this.flag;
                int state = SoldOutStateModuleView.defaultState;
                Intrinsics.checkNotNullParameter(soldOutStateModuleView, "this$0");
                soldOutStateModuleView.requestLayout();
                // Animates from the current height to that height minus dpToPx(62) when
                // collapsing, or plus it when expanding. For example, if dpToPx(62) is 124 and the
                // height is 400, collapse runs 400 to 276 and expand runs 400 to 524.
                ValueAnimator animator = ValueAnimator.ofInt(soldOutStateModuleView.getBinding().rootLayout.getHeight(), collapse ? soldOutStateModuleView.getBinding().rootLayout.getHeight() - ViewUtilsKt.dpToPx(62) : soldOutStateModuleView.getBinding().rootLayout.getHeight() + ViewUtilsKt.dpToPx(62));
                animator.addUpdateListener(new SoldOutAnimatorUpdater(0, soldOutStateModuleView));
                animator.addListener(new SoldOutFavAnimatorListener(soldOutStateModuleView, collapse));
                // Collapse waits 250 ms before starting and expand waits 100 ms; both then run for
                // 250 ms.
                animator.setStartDelay(collapse ? 250L : 100L);
                animator.setDuration(250L);
                animator.start();
                return;
        }
    }
}
