package app.checkout

import android.text.TextUtils

import app.insets.CvcTokenizeCallback
import app.ui.CvcBottomSheet

import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.c0
import com.braintreepayments.api.d0_2
import com.braintreepayments.api.e0

class CvcEntryListener(
    private val fragment: CheckoutFragment,
    private val paymentMethods: PaymentMethods
) : CvcBottomSheet.Listener {

    /**
     * Dismissing the CVC sheet cancels the whole payment, not just the entry.
     */
    override fun onCancelled() {
        fragment.cancelPayment()
    }

    override fun onCvcEntered(cvc: String) {
        val card = c0()
        // An empty CVC is set as null on the card rather than passed through.
        if (TextUtils.isEmpty(cvc)) {
            card.i = null
        } else {
            card.i = cvc
        }

        // Each entry builds a fresh client that replaces any earlier cvcClient.
        fragment.cvcClient = e0(fragment.brainTreeClient)
        fragment.cvcClient?.let { client ->
            val callback = CvcTokenizeCallback(paymentMethods, fragment)
            client.a.c(d0_2(client, callback, card))
        }
    }
}
