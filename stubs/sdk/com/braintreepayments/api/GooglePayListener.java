// Stand-in for the Braintree SDK: Google Pay outcome listener.
package com.braintreepayments.api;

public interface GooglePayListener {
    void onGooglePaySuccess(PaymentMethodNonce paymentMethodNonce);
    void onGooglePayFailure(Exception error);
}
