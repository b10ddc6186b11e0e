// Stand-in for the Braintree SDK: a one-time PayPal checkout.
package com.braintreepayments.api;

public class PayPalCheckoutRequest extends PayPalRequest {
    private final String amount;

    public PayPalCheckoutRequest(String amount) { this.amount = amount; }

    public String getAmount() { return amount; }
}
