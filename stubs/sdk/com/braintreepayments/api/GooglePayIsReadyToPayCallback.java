// Stand-in for the Braintree SDK: Google Pay readiness answer.
package com.braintreepayments.api;

public interface GooglePayIsReadyToPayCallback {
    void onResult(boolean isReadyToPay, Exception error);
}
