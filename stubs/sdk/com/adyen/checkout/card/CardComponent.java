// Stand-in for the Adyen SDK: the card component. Its form is complete (the stand-in's test card); the card
// is refused at authorisation unless a test set StandIn.setPaid(true) (see CardPaymentMethod).
package com.adyen.checkout.card;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;

public class CardComponent extends BasePaymentComponent<CardConfiguration, Object, CardComponentState, Object> {
    public static final PaymentComponentProvider<CardComponent, CardConfiguration> PROVIDER = new PaymentComponentProvider<>(CardComponent::new);

    public CardComponent(PaymentMethod paymentMethod, CardConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected CardComponentState state(boolean paid) { return new CardComponentState(data(new CardPaymentMethod(paid)), true, true); }
}
