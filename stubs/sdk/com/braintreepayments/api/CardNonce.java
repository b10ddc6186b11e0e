// Stand-in for the Braintree SDK: a tokenised card.
package com.braintreepayments.api;

public class CardNonce extends PaymentMethodNonce {
    public CardNonce(String string) { super(string, false); }
}
