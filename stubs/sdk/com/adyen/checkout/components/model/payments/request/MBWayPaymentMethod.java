// Stand-in for the Adyen SDK: the MBWay payment details.
package com.adyen.checkout.components.model.payments.request;

public class MBWayPaymentMethod extends PaymentMethodDetails {
    public MBWayPaymentMethod() { super("mbway"); }
}
