// Stand-in for the Braintree SDK: card tokenisation, declined unless a test set StandIn.setPaid(true).
package com.braintreepayments.api;

public class CardClient {
    public CardClient(BraintreeClient braintreeClient) { }

    public void tokenize(Card card, CardTokenizeCallback callback) {
        StandIn.main(() -> {
            if (StandIn.paid()) callback.onResult(new CardNonce("fake-valid-nonce"), null);
            else callback.onResult(null, StandIn.declined());
        });
    }
}
