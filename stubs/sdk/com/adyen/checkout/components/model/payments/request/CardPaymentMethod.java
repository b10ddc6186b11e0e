// Stand-in for the Adyen SDK: the Card payment details.
package com.adyen.checkout.components.model.payments.request;

public class CardPaymentMethod extends PaymentMethodDetails {
    public CardPaymentMethod() { super("scheme"); }
}
