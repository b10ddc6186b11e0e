// Stand-in for the Braintree SDK: a tokenised Venmo account.
package com.braintreepayments.api;

public class VenmoAccountNonce extends PaymentMethodNonce {
    public VenmoAccountNonce(String string) { super(string, false); }
}
