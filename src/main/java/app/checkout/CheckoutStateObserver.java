/*
 * Reacts to two checkout LiveData streams for a CheckoutFragment2, picked by kind: kind 0 handles
 * payment-method loading states and any other kind handles the result of aborting an order.
 * Payment-method failures open a non-dismissable confirm popup anchored to the fragment's root
 * view, each with its own positive action, while one state reloads the methods instead. The abort
 * branch pairs with AnimatedRunnable, which sets isCanceled before calling abortOrder(). The
 * popups here appear only while that flag is set, and the flag is cleared afterwards.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.order.AbortState;
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState;

import app.ui.ConfirmPopupBuilder;
import app.ui.LoadingPopupWindow;

public final class CheckoutStateObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final CheckoutFragment2 owner;

    public CheckoutStateObserver(CheckoutFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int abortIndex = 0;
        switch (this.kind) {
            case 0:
                CheckoutFragment2 checkoutFragment2 = this.owner;
                PaymentMethodsState paymentMethodsState = (PaymentMethodsState) obj;
                int newWalletRequest = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
                // A null state maps to -1 and passes every check below without action. Otherwise
                // the enum ordinal is translated through paymentMethodsStateMapping into the case
                // numbers 1 to 4 tested here.
                int methodsIndex = paymentMethodsState == null ? -1 : CheckoutFragment2.EnumMappings.paymentMethodsStateMapping[paymentMethodsState.ordinal()];
                if (methodsIndex == 1) {
                    // requireActivity() and requireView() throw IllegalStateException if the
                    // fragment is detached or has no view, so this branch needs the fragment's
                    // view to exist.
                    ConfirmPopupBuilder popupBuilder = new ConfirmPopupBuilder(checkoutFragment2.requireActivity());
                    popupBuilder.setDescriptionRes(R.string.generic_err_undefined_error);
                    popupBuilder.setPositiveTextRes(android.R.string.ok);
                    popupBuilder.setAllowDismiss(false);
                    // popupBuilder closes when its button is pressed (the builder does so by default).
                    View requireView = checkoutFragment2.requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                    popupBuilder.setAnchorView(requireView);
                    popupBuilder.setPositiveAction(new ShowDiscoverDialog(checkoutFragment2));
                    popupBuilder.show();
                    return;
                }
                if (methodsIndex == 2) {
                    checkoutFragment2.loadPaymentMethods();
                    return;
                }
                if (methodsIndex == 3) {
                    ConfirmPopupBuilder popupBuilder2 = new ConfirmPopupBuilder(checkoutFragment2.requireActivity());
                    popupBuilder2.setDescriptionRes(R.string.checkout_payment_method_no_available_methods);
                    popupBuilder2.setPositiveTextRes(android.R.string.ok);
                    popupBuilder2.setAllowDismiss(false);
                    // popupBuilder2 closes when its button is pressed (the builder does so by default).
                    View requireView2 = checkoutFragment2.requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView2, "requireView()");
                    popupBuilder2.setAnchorView(requireView2);
                    popupBuilder2.setPositiveAction(new ShowDiscoverDialogSecond(checkoutFragment2));
                    popupBuilder2.show();
                    return;
                }
                // Case 4 is the last handled value; any other mapped value returns here without
                // showing anything.
                if (methodsIndex != 4) {
                    return;
                }
                ConfirmPopupBuilder popupBuilder3 = new ConfirmPopupBuilder(checkoutFragment2.requireActivity());
                popupBuilder3.setDescriptionRes(R.string.checkout_payment_method_user_country_not_supported);
                popupBuilder3.setPositiveTextRes(android.R.string.ok);
                popupBuilder3.setAllowDismiss(false);
                // popupBuilder3 closes when its button is pressed (the builder does so by default).
                View requireView3 = checkoutFragment2.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView3, "requireView()");
                popupBuilder3.setAnchorView(requireView3);
                popupBuilder3.setPositiveAction(new ShowDiscoverDialogThird(checkoutFragment2));
                popupBuilder3.show();
                return;
            default:
                CheckoutFragment2 fragment = this.owner;
                AbortState abortState = (AbortState) obj;
                int newSessionRequestCode = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoadingPopupWindow loadingPopupWindow = fragment.loadingDialog;
                // The loading popup is hidden on every abort result, even when isCanceled is false
                // and nothing else happens.
                if (loadingPopupWindow != null) {
                    loadingPopupWindow.hide();
                }
                if (fragment.isCanceled) {
                    if (abortState != null) {
                        // With a null abortState, abortIndex keeps its initial 0, which matches no
                        // branch. No popup is shown, but the flag is still reset below.
                        abortIndex = CheckoutFragment2.EnumMappings.abortStateMapping[abortState.ordinal()];
                    }
                    if (abortIndex == 1) {
                        fragment.showOrderCanceledPopup();
                    } else if (abortIndex == 2) {
                        fragment.showErrorPopup(R.string.cancel_order_error_already_cancelled);
                    } else if (abortIndex == 3) {
                        fragment.showErrorPopup(R.string.cancel_order_error_deadline_exceeded);
                    }
                    // Clearing the flag means a later abort-state emission without a new cancel
                    // request only hides the loading popup.
                    fragment.isCanceled = false;
                    return;
                }
                return;
        }
    }
}
