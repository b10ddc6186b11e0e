// Stand-in for the Braintree SDK: a tokenised PayPal account.
package com.braintreepayments.api;

public class PayPalAccountNonce extends PaymentMethodNonce {
    public PayPalAccountNonce(String string) { super(string, false); }
}
