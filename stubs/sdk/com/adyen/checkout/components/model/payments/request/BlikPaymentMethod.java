// Stand-in for the Adyen SDK: the Blik payment details.
package com.adyen.checkout.components.model.payments.request;

public class BlikPaymentMethod extends PaymentMethodDetails {
    public BlikPaymentMethod() { super("blik"); }
}
