// Stand-in for the Braintree SDK: PayPal outcome listener.
package com.braintreepayments.api;

public interface PayPalListener {
    void onPayPalSuccess(PayPalAccountNonce payPalAccountNonce);
    void onPayPalFailure(Exception error);
}
