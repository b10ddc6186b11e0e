/*
 * Observes payment component output for a CheckoutFragment and branches on the type given at
 * construction. Types 0 and 1 take ActionComponentData, such as a redirect or 3DS result, and send
 * it to PaymentViewModel.authorize with the payment id under the "ADYEN" provider. Type 0 can
 * recover a missing payment id from SessionStore's pending payment; type 1 shows an error instead.
 * Any other type receives the component state and keeps the pay button's enabled state and click
 * handler in step with it.
 */
package app.checkout;

import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.order.AuthorizationPayload;

import analytics.AnalyticsAction;

import app.databinding.CardFormBinding;

import app.ui.LoadingPopupWindow;

import kotlinx.coroutines.Job;

import payment.PendingPayment;
import app.actions.SessionStore;

import settings.AppSettings2;

import app.util.HttpErrors;

import java.util.concurrent.TimeUnit;

public final class CheckoutPaymentObserver implements Observer<Object> {
    public final int type;
    public final CheckoutFragment fragment;

    public CheckoutPaymentObserver(CheckoutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type){
            case 0: {
                CheckoutFragment fragment = this.fragment;
                ActionComponentData data = (ActionComponentData) obj;
                // The view model's payment id can be null here, for example after the app returns
                // from a redirect, so the pending payment is consulted.
                if (fragment.getPaymentViewModel().getPaymentId() == null) {
                    // A stored payment id is only reused within 12 minutes of its creation
                    if (!(SessionStore.getPendingPayment().timestamp != 0L
                            && System.currentTimeMillis() - SessionStore.getPendingPayment().timestamp < TimeUnit.MINUTES.toMillis(12L))) {
                        LoadingPopupWindow popup = fragment.loadingPopup;
                        if (popup != null) {
                            popup.dismiss();
                        }
                        Toast.makeText(fragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PendingPayment pendingPayment = SessionStore.getPendingPayment();
                    PaymentViewModel model = fragment.getPaymentViewModel();
                    String paymentId = pendingPayment.paymentId;
                    // Writing under "paymentId" in the saved state makes the recovered id
                    // available to the authorize call below.
                    model.savedStateHandle.set("paymentId", paymentId);
                }
                fragment.showLoadingState();
                // Polling is stopped before authorizing, so a status poll does not run alongside
                // the new authorization.
                Job pollingJob = fragment.getPaymentViewModel().pollingJob;
                if (pollingJob != null) {
                    pollingJob.cancel(null);
                }
                PaymentViewModel model = fragment.getPaymentViewModel();
                String paymentId = fragment.getPaymentViewModel().getPaymentId();
                // String.valueOf turns null details into the text "null" rather than failing.
                String details = String.valueOf(data.getDetails());
                String paymentData = data.getPaymentData();
                boolean storePaymentMethod = fragment.getPaymentViewModel().storePaymentMethod;
                // The payload sets the store-payment flag, the additional-authorization type, the
                // details and the payment data; every other field is null.
                model.authorize(new AuthorizationPayload(null, null, storePaymentMethod, null, "adyenAdditionalAuthorizationPayload", null,
                        details, paymentData, null, null, null), paymentId, "ADYEN");
                return;
            }
            case 1: {
                CheckoutFragment fragment = this.fragment;
                ActionComponentData data = (ActionComponentData) obj;
                // Unlike type 0, there is no fallback to the pending payment: a missing id ends
                // with the error toast.
                if (fragment.getPaymentViewModel().getPaymentId() == null) {
                    LoadingPopupWindow popup = fragment.loadingPopup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                    Toast.makeText(fragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                } else {
                    // The 3DS-sent event is tracked before the authorization request goes out.
                    fragment.getCheckoutViewModel().trackEvent(AnalyticsAction.DEBUG_3DS_SENT, null);
                    PaymentViewModel model = fragment.getPaymentViewModel();
                    String paymentId = fragment.getPaymentViewModel().getPaymentId();
                    String details = String.valueOf(data.getDetails());
                    String paymentData = data.getPaymentData();
                    boolean storePaymentMethod = fragment.getPaymentViewModel().storePaymentMethod;
                    model.authorize(new AuthorizationPayload(null, null, storePaymentMethod, null, "adyenAdditionalAuthorizationPayload",
                            null, details, paymentData, null, null, null), paymentId, "ADYEN");
                }
                return;
            }
            default: {
                CheckoutFragment fragment = this.fragment;
                GenericComponentState state = (GenericComponentState) obj;
                // Skipped when the view is gone, since the binding refers to the fragment's views.
                if (fragment.getView() != null) {
                    CardFormBinding binding = fragment.binding;
                    // The button follows the state's validity, and the click listener is replaced
                    // on each change, so a tap always uses the latest state.
                    binding.btnPay.setEnabled(state.isValid());
                    CardFormBinding currentBinding = fragment.binding;
                    Button btnPay = currentBinding.btnPay;
                    HttpErrors.setOnClick(btnPay, new PayClickListener(fragment, state));
                }
                return;
            }
        }
    }
}
