// Stand-in for the Adyen SDK: the Ideal payment details.
package com.adyen.checkout.components.model.payments.request;

public class IdealPaymentMethod extends PaymentMethodDetails {
    public IdealPaymentMethod() { super("ideal"); }
}
