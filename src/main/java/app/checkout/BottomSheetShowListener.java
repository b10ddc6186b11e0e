package app.checkout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.tgtg.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Configures the checkout bottom sheet each time the dialog is shown.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final CheckoutFragment2 owner;

    public BottomSheetShowListener(CheckoutFragment2 checkoutFragment2) {
        this.owner = checkoutFragment2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        CheckoutFragment2 checkoutFragment2 = this.owner;
        int newWalletRequest = CheckoutFragment2.NO_REQUEST;
        pl.j_2.f("this$0", checkoutFragment2);
        Dialog dialog = checkoutFragment2.getDialog();
        // Without a dialog or a design_bottom_sheet view, nothing is configured and
        // bottomSheetBehavior keeps its previous value.
        View bottomSheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.y(bottomSheet);
            // The behavior is stored on the fragment first, so the calls below and the fragment
            // act on the same instance.
            checkoutFragment2.bottomSheetBehavior = behavior;
            pl.j_2.c(behavior);
            behavior.E(false);
            BottomSheetBehavior<View> bottomSheetBehavior = checkoutFragment2.bottomSheetBehavior;
            pl.j_2.c(bottomSheetBehavior);
            bottomSheetBehavior.D(0.0001f);
            BottomSheetBehavior<View> bottomSheetBehavior2 = checkoutFragment2.bottomSheetBehavior;
            pl.j_2.c(bottomSheetBehavior2);
            bottomSheetBehavior2.G(3);
            BottomSheetBehavior<View> bottomSheetBehavior3 = checkoutFragment2.bottomSheetBehavior;
            pl.j_2.c(bottomSheetBehavior3);
            // The state callback is added only after the settings above have been applied.
            bottomSheetBehavior3.t(new BottomSheetStateCallback(checkoutFragment2));
        }
    }
}
