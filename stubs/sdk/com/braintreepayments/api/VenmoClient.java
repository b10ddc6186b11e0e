// Stand-in for the Braintree SDK: Venmo is not ready unless a test set StandIn.setPaid(true).
package com.braintreepayments.api;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class VenmoClient {
    private VenmoListener listener;

    public VenmoClient(Fragment fragment, BraintreeClient braintreeClient) { }

    public VenmoClient(FragmentActivity activity, BraintreeClient braintreeClient) { }

    public void setListener(VenmoListener listener) { this.listener = listener; }

    /**
     * Reports the StandIn flag, not whether the Venmo app is present.
     */
    public void isReadyToPay(Context context, VenmoIsReadyToPayCallback callback) {
        StandIn.main(() -> callback.onResult(StandIn.paid(), null));
    }

    /**
     * No app switch occurs.
     */
    public void tokenizeVenmoAccount(FragmentActivity activity, VenmoRequest request) {
        StandIn.main(() -> {
            if (listener == null) return;
            if (StandIn.paid()) listener.onVenmoSuccess(new VenmoAccountNonce("fake-venmo-account-nonce"));
            else listener.onVenmoFailure(StandIn.declined());
        });
    }
}
