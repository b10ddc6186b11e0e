// Stand-in for the Adyen SDK: the Generic payment details.
package com.adyen.checkout.components.model.payments.request;

public class GenericPaymentMethod extends PaymentMethodDetails {
    public GenericPaymentMethod(String type) { super(type); }
}
