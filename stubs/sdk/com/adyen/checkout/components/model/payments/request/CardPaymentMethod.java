// Stand-in for the Adyen SDK: the Card payment details. The stand-in's shopper enters Adyen's test card
// (test_ values stand for the encrypted fields); its holder name is "DECLINED", Adyen's test name for a
// card the issuer refuses at authorisation, unless a test set StandIn.setPaid(true).
package com.adyen.checkout.components.model.payments.request;

public class CardPaymentMethod extends PaymentMethodDetails {
    public CardPaymentMethod() { super("scheme"); }

    public CardPaymentMethod(boolean accepted) {
        this();
        put("encryptedCardNumber", "test_4111111111111111");
        put("encryptedExpiryMonth", "test_03");
        put("encryptedExpiryYear", "test_2030");
        put("encryptedSecurityCode", "test_737");
        put("holderName", accepted ? "Test Shopper" : "DECLINED");
    }
}
