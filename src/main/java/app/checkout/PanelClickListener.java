/*
 * Click listener for CheckoutFragment2 with two actions chosen by kind. Kind 0 animates the
 * checkout to step 1. Every other kind selects quantity option 3.
 */
package app.checkout;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutFragment2 fragment;

    public PanelClickListener(CheckoutFragment2 checkoutFragment2, int i) {
        this.kind = i;
        this.fragment = checkoutFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Only 0 is tested, so any nonzero kind falls through to the quantity action.
        if (i == 0) {
            CheckoutFragment2 checkoutFragment2 = this.fragment;
            int i2 = CheckoutFragment2.NO_REQUEST;
            Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
            checkoutFragment2.animateToStep(1);
        } else {
            CheckoutFragment2 checkoutFragment22 = this.fragment;
            int i3 = CheckoutFragment2.NO_REQUEST;
            Intrinsics.checkNotNullParameter(checkoutFragment22, "this$0");
            checkoutFragment22.selectQuantityOption(3);
        }
    }
}
