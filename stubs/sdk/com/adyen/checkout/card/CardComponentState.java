// Stand-in for the Adyen SDK: the card component's state.
package com.adyen.checkout.card;

import com.adyen.checkout.components.PaymentComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;

/**
 * Lacks the Adyen class's card type and last four digits.
 */
public class CardComponentState extends PaymentComponentState<CardPaymentMethod> {
    public CardComponentState(PaymentComponentData<CardPaymentMethod> data, boolean isInputValid, boolean isReady) { super(data, isInputValid, isReady); }
}
