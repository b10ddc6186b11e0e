// Stand-in for the Braintree SDK: Venmo outcome listener.
package com.braintreepayments.api;

public interface VenmoListener {
    void onVenmoSuccess(VenmoAccountNonce venmoAccountNonce);
    void onVenmoFailure(Exception error);
}
