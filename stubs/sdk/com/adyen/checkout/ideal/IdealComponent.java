// Stand-in for the Adyen SDK: the Ideal component (offers no valid payment unless a test set StandIn.setPaid(true)).
package com.adyen.checkout.ideal;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod;

public class IdealComponent extends BasePaymentComponent<IdealConfiguration, Object, GenericComponentState<IdealPaymentMethod>, Object> {
    public static final PaymentComponentProvider<IdealComponent, IdealConfiguration> PROVIDER = new PaymentComponentProvider<>(IdealComponent::new);

    public IdealComponent(PaymentMethod paymentMethod, IdealConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected GenericComponentState<IdealPaymentMethod> state(boolean valid) {
        return new GenericComponentState<>(data(new IdealPaymentMethod()), valid, true);
    }
}
