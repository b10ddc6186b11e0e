// Stand-in for the Braintree SDK: result of a card tokenisation.
package com.braintreepayments.api;

public interface CardTokenizeCallback {
    void onResult(CardNonce cardNonce, Exception error);
}
