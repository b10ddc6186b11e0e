// Stand-in for the Adyen SDK: a payment component's current state.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class PaymentComponentState<T extends PaymentMethodDetails> {
    private final PaymentComponentData<T> data;
    private final boolean valid;

    /**
     * Keeps only the combined flag, unlike the SDK's class, which also exposes isInputValid() and
     * isReady().
     */
    public PaymentComponentState(PaymentComponentData<T> data, boolean isInputValid, boolean isReady) {
        this.data = data;
        this.valid = isInputValid && isReady;
    }

    public PaymentComponentData<T> getData() { return data; }
    public boolean isValid() { return valid; }
}
