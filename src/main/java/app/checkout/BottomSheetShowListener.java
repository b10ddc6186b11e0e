/*
 * When the checkout dialog is shown, this finds its bottom sheet view and takes that view's
 * BottomSheetBehavior. It stores the behavior in the fragment's bottomSheetBehavior field, opens
 * the sheet fully and registers a BottomSheetStateCallback for later state changes. If the dialog
 * or the sheet view is missing, nothing is configured and the field keeps its previous value.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.tgtg.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final CheckoutFragment2 owner;

    public BottomSheetShowListener(CheckoutFragment2 checkoutFragment2) {
        this.owner = checkoutFragment2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        CheckoutFragment2 checkoutFragment2 = this.owner;
        int newWalletRequest = CheckoutFragment2.NO_REQUEST;
        Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
        Dialog dialog = checkoutFragment2.getDialog();
        View bottomSheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            checkoutFragment2.bottomSheetBehavior = behavior;
            Intrinsics.checkNotNull(behavior);
            // With fitToContents off, the behavior uses the half-expanded ratio set next. That
            // ratio must be a positive value because the library rejects 0, so 0.0001 puts the
            // half-expanded stop almost at the bottom.
            behavior.setFitToContents(false);
            BottomSheetBehavior<View> bottomSheetBehavior = checkoutFragment2.bottomSheetBehavior;
            Intrinsics.checkNotNull(bottomSheetBehavior);
            bottomSheetBehavior.setHalfExpandedRatio(0.0001f);
            BottomSheetBehavior<View> bottomSheetBehavior2 = checkoutFragment2.bottomSheetBehavior;
            Intrinsics.checkNotNull(bottomSheetBehavior2);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height.
            bottomSheetBehavior2.setState(3);
            BottomSheetBehavior<View> bottomSheetBehavior3 = checkoutFragment2.bottomSheetBehavior;
            Intrinsics.checkNotNull(bottomSheetBehavior3);
            bottomSheetBehavior3.addBottomSheetCallback(new BottomSheetStateCallback(checkoutFragment2));
        }
    }
}
