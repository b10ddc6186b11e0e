// Stand-in for the Adyen SDK: the Google Pay component's state.
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.PaymentComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod;

public class GooglePayComponentState extends PaymentComponentState<GooglePayPaymentMethod> {
    public GooglePayComponentState(PaymentComponentData<GooglePayPaymentMethod> data, boolean isInputValid, boolean isReady) { super(data, isInputValid, isReady); }
}
