// Stand-in for the Adyen SDK: the state most components report.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class GenericComponentState<T extends PaymentMethodDetails> extends PaymentComponentState<T> {
    public GenericComponentState(PaymentComponentData<T> data, boolean isInputValid, boolean isReady) { super(data, isInputValid, isReady); }
}
