// Stand-in for the Braintree SDK: PayPal; the flow ends declined unless a test set StandIn.setPaid(true).
package com.braintreepayments.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PayPalClient {
    private PayPalListener listener;

    public PayPalClient(Fragment fragment, BraintreeClient braintreeClient) { }

    public PayPalClient(FragmentActivity activity, BraintreeClient braintreeClient) { }

    public void setListener(PayPalListener listener) { this.listener = listener; }

    /**
     * Opens no PayPal browser flow; the listener gets success or decline at once.
     */
    public void tokenizePayPalAccount(FragmentActivity activity, PayPalRequest request) {
        StandIn.main(() -> {
            if (listener == null) return;
            if (StandIn.paid()) listener.onPayPalSuccess(new PayPalAccountNonce("fake-paypal-one-time-nonce"));
            else listener.onPayPalFailure(StandIn.declined());
        });
    }
}
