// Stand-in for the Braintree SDK: Google Pay is not ready unless a test set StandIn.setPaid(true).
package com.braintreepayments.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class GooglePayClient {
    private GooglePayListener listener;

    public GooglePayClient(Fragment fragment, BraintreeClient braintreeClient) { }

    public GooglePayClient(FragmentActivity activity, BraintreeClient braintreeClient) { }

    public void setListener(GooglePayListener listener) { this.listener = listener; }

    /**
     * Reports the StandIn flag, not real readiness.
     */
    public void isReadyToPay(FragmentActivity activity, GooglePayIsReadyToPayCallback callback) {
        StandIn.main(() -> callback.onResult(StandIn.paid(), null));
    }

    /**
     * No payment sheet opens; the listener hears the outcome.
     */
    public void requestPayment(FragmentActivity activity, GooglePayRequest request) {
        StandIn.main(() -> {
            if (listener == null) return;
            if (StandIn.paid()) listener.onGooglePaySuccess(new PaymentMethodNonce("fake-android-pay-nonce", false));
            else listener.onGooglePayFailure(StandIn.declined());
        });
    }
}
