// Stand-in for the Braintree SDK: Venmo readiness answer.
package com.braintreepayments.api;

public interface VenmoIsReadyToPayCallback {
    void onResult(boolean isReadyToPay, Exception error);
}
