// Stand-in for the Adyen SDK: the card component (offers no valid payment unless a test set StandIn.setPaid(true)).
package com.adyen.checkout.card;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;

public class CardComponent extends BasePaymentComponent<CardConfiguration, Object, CardComponentState, Object> {
    public static final PaymentComponentProvider<CardComponent, CardConfiguration> PROVIDER = new PaymentComponentProvider<>(CardComponent::new);

    public CardComponent(PaymentMethod paymentMethod, CardConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected CardComponentState state(boolean valid) { return new CardComponentState(data(new CardPaymentMethod()), valid, true); }
}
