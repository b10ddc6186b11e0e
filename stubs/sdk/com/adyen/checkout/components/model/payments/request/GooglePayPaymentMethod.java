// Stand-in for the Adyen SDK: the GooglePay payment details.
package com.adyen.checkout.components.model.payments.request;

public class GooglePayPaymentMethod extends PaymentMethodDetails {
    public GooglePayPaymentMethod() { super("paywithgoogle"); }
}
