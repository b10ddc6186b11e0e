// Stand-in for the Adyen SDK: the Blik component (offers no valid payment unless a test set StandIn.setPaid(true)).
package com.adyen.checkout.blik;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.BlikPaymentMethod;

public class BlikComponent extends BasePaymentComponent<BlikConfiguration, Object, GenericComponentState<BlikPaymentMethod>, Object> {
    public static final PaymentComponentProvider<BlikComponent, BlikConfiguration> PROVIDER = new PaymentComponentProvider<>(BlikComponent::new);

    public BlikComponent(PaymentMethod paymentMethod, BlikConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected GenericComponentState<BlikPaymentMethod> state(boolean valid) {
        // Validity is only the flag passed in, not a check of the shopper's BLIK input as in the
        // Adyen SDK.
        return new GenericComponentState<>(data(new BlikPaymentMethod()), valid, true);
    }
}
