// Stand-in for the Adyen SDK: the MBWay component (offers no valid payment unless a test set StandIn.setPaid(true)).
package com.adyen.checkout.mbway;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod;

public class MBWayComponent extends BasePaymentComponent<MBWayConfiguration, Object, GenericComponentState<MBWayPaymentMethod>, Object> {
    public static final PaymentComponentProvider<MBWayComponent, MBWayConfiguration> PROVIDER = new PaymentComponentProvider<>(MBWayComponent::new);

    public MBWayComponent(PaymentMethod paymentMethod, MBWayConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected GenericComponentState<MBWayPaymentMethod> state(boolean valid) {
        return new GenericComponentState<>(data(new MBWayPaymentMethod()), valid, true);
    }
}
