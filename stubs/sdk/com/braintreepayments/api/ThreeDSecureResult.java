// Stand-in for the Braintree SDK: a 3-D Secure outcome.
package com.braintreepayments.api;

public class ThreeDSecureResult {
    private final CardNonce tokenizedCard;

    public ThreeDSecureResult(CardNonce tokenizedCard) { this.tokenizedCard = tokenizedCard; }

    public CardNonce getTokenizedCard() { return tokenizedCard; }
}
