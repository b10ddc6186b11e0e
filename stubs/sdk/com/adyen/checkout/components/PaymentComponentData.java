// Stand-in for the Adyen SDK: the data a payment component offers.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

/**
 * Unlike Adyen's class, holds no amount or shopper reference.
 */
public class PaymentComponentData<T extends PaymentMethodDetails> {
    private T paymentMethod;
    private boolean storePaymentMethod;

    public T getPaymentMethod() { return paymentMethod; }
    public void setPaymentMethod(T paymentMethod) { this.paymentMethod = paymentMethod; }
    public boolean isStorePaymentMethodEnable() { return storePaymentMethod; }
    public void setStorePaymentMethod(boolean store) { storePaymentMethod = store; }
}
