/*
 * Handles two kinds of LiveData emissions for CheckoutFragment2, chosen by kind. Kind 0 takes a
 * Pair of a success flag and an adapter position. On success it removes the matching row or rows
 * from the payment options adapter inside an animated transition; on failure it shows an error
 * toast. Any other kind takes a Boolean. For a manufacturer item it opens a single embedded
 * checkout dialog. Otherwise it stamps orderCreatedAt, then either opens the payment screen with a
 * chosen method (true) or hides the loading popup and lists the options (false).
 */
package app.checkout;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import app.ui.EmbeddedCheckoutDialog;
import app.ui.LoadingPopupWindow;
import app.databinding.CheckoutBinding;
import ui.payment.PaymentOptionsAdapter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CheckoutObserver implements androidx.lifecycle.Observer {
    /**
     * 0 selects the Pair-based removal handler in onChanged; every other value selects the Boolean
     * handler.
     */
    public final int kind;
    public final CheckoutFragment2 fragment;

    public CheckoutObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.kind = i;
        this.fragment = checkoutFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            CheckoutFragment2 checkoutFragment2 = this.fragment;
            Boolean bool = (Boolean) obj;
            int i2 = CheckoutFragment2.NO_REQUEST;
            Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
            if (checkoutFragment2.getViewModel().isManufacturerItem()) {
                FragmentActivity activity = checkoutFragment2.getActivity();
                // Skips when the fragment has no activity or a dialog is already stored, so
                // repeated emissions never stack a second dialog.
                if (!(activity == null || checkoutFragment2.activeDialog != null)) {
                    checkoutFragment2.activeDialog = new EmbeddedCheckoutDialog(checkoutFragment2);
                    checkoutFragment2.activeDialog.show(activity.getSupportFragmentManager(), "Manufacture");
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True means the payment screen can open at once; false falls back to letting the
                // user pick from the options list.
                if (bool.booleanValue()) {
                    PaymentMethods paymentMethods = checkoutFragment2.getViewModel().defaultPaymentMethod;
                    // With no default set, the first listed method is used; checkNotNull throws if
                    // the list is null and get(0) throws if it is empty.
                    if (paymentMethods == null) {
                        ArrayList<PaymentMethods> paymentMethods2 = checkoutFragment2.getViewModel().getPaymentMethods();
                        Intrinsics.checkNotNull(paymentMethods2);
                        PaymentMethods paymentMethods3 = paymentMethods2.get(0);
                        Intrinsics.checkNotNullExpressionValue(paymentMethods3, "viewModel.getPaymentOptions()!![0]");
                        paymentMethods = paymentMethods3;
                    }
                    // Stamped before navigating in both branches, so the time reflects when the
                    // payment step was entered.
                    checkoutFragment2.orderCreatedAt = System.currentTimeMillis();
                    checkoutFragment2.getViewModel().setSelectedPaymentMethod(paymentMethods);
                    checkoutFragment2.showPaymentFragment(paymentMethods);
                } else {
                    LoadingPopupWindow loadingPopupWindow = checkoutFragment2.loadingDialog;
                    if (loadingPopupWindow != null) {
                        loadingPopupWindow.hide();
                    }
                    checkoutFragment2.orderCreatedAt = System.currentTimeMillis();
                    checkoutFragment2.showPaymentOptionsList();
                }
            }
        } else {
            CheckoutFragment2 checkoutFragment22 = this.fragment;
            Pair pair = (Pair) obj;
            int i3 = CheckoutFragment2.NO_REQUEST;
            Intrinsics.checkNotNullParameter(checkoutFragment22, "this$0");
            // The first element reports whether the removal succeeded; the second, read only on
            // success, is the adapter position.
            if ((Boolean) pair.getFirst()) {
                CheckoutBinding checkoutBinding = checkoutFragment22._binding;
                Intrinsics.checkNotNull(checkoutBinding);
                // Ends the transitions still running on the content frame
                TransitionManager.endTransitions(checkoutBinding.contentFrame);
                // Starting a delayed transition right after ending pending ones makes the layout
                // change caused by the removal animate from the current state.
                TransitionManager.beginDelayedTransition(checkoutBinding.contentFrame, null);
                PaymentOptionsAdapter paymentOptionsAdapter = checkoutFragment22.paymentAdapter;
                if (paymentOptionsAdapter != null) {
                    int intValue = ((Number) pair.getSecond()).intValue();
                    // Any position from 1 up removes just that row. Position 0 instead looks at
                    // the row after it, which must exist or get throws.
                    if (intValue >= 1) {
                        paymentOptionsAdapter.getItems().remove(intValue);
                        paymentOptionsAdapter.notifyItemRemoved(intValue);
                    } else if (paymentOptionsAdapter.getItems().get(intValue + 1).getItemType() == 1) {
                        // Index 1 is removed before index 0 so that index 0 still names the same
                        // item when it is removed.
                        paymentOptionsAdapter.getItems().remove(1);
                        paymentOptionsAdapter.getItems().remove(0);
                        paymentOptionsAdapter.notifyItemRangeRemoved(0, 2);
                    } else {
                        paymentOptionsAdapter.getItems().remove(intValue);
                        paymentOptionsAdapter.notifyItemRemoved(intValue);
                    }
                }
            } else {
                // A failed removal leaves the list untouched and only shows a short generic error
                // toast.
                Toast.makeText(checkoutFragment22.requireContext(), checkoutFragment22.getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
