// Stand-in for the Adyen SDK: the Bcmc component (offers no valid payment unless a test set StandIn.setPaid(true)).
package com.adyen.checkout.bcmc;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;

public class BcmcComponent extends BasePaymentComponent<BcmcConfiguration, Object, GenericComponentState<CardPaymentMethod>, Object> {
    public static final PaymentComponentProvider<BcmcComponent, BcmcConfiguration> PROVIDER = new PaymentComponentProvider<>(BcmcComponent::new);

    public BcmcComponent(PaymentMethod paymentMethod, BcmcConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected GenericComponentState<CardPaymentMethod> state(boolean valid) {
        // Validity is only the flag passed in, not a check of the shopper's card input as in the
        // Adyen SDK.
        return new GenericComponentState<>(data(new CardPaymentMethod()), valid, true);
    }
}
