// Stand-in for the Braintree SDK: 3-D Secure outcome listener.
package com.braintreepayments.api;

public interface ThreeDSecureListener {
    void onThreeDSecureSuccess(ThreeDSecureResult threeDSecureResult);
    void onThreeDSecureFailure(Exception error);
}
