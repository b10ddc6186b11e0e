package app.braintree

import app.checkout.CheckoutFragment
import com.braintreepayments.api.VenmoIsReadyToPayCallback
import com.braintreepayments.api.VenmoRequest

/**
 * The answer to whether Venmo can be used: when it can, the Venmo app is asked for an account (the
 * result comes back through the fragment's Venmo listener); otherwise the payment error is shown.
 */
class VenmoReadyCallback(val fragment: CheckoutFragment, val request: VenmoRequest) : VenmoIsReadyToPayCallback {
    override fun onResult(isReadyToPay: Boolean, error: Exception?) {
        val client = fragment.venmoClient
        if (isReadyToPay && error == null && client != null) {
            client.tokenizeVenmoAccount(fragment.requireActivity(), request)
        } else {
            fragment.showPaymentError()
        }
    }
}
