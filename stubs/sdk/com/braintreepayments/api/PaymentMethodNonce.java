// Stand-in for the Braintree SDK: a tokenised payment method.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String string;
    private final boolean isDefault;

    public PaymentMethodNonce(String string, boolean isDefault) {
        this.string = string;
        this.isDefault = isDefault;
    }

    public String getString() { return string; }
    public boolean isDefault() { return isDefault; }
}
