/*
 * Bridges the CVC sheet to the payment fragment. Dismissing the sheet cancels the payment;
 * confirming it builds a card holding only the entered CVC, tokenizes it with a new Braintree
 * CardClient, and hands the result to CvcTokenizeCallback together with the chosen payment
 * methods.
 */
package app.checkout

import app.insets.CvcTokenizeCallback
import app.ui.CvcBottomSheet

import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient

class CvcEntryListener(
    private val fragment: CheckoutFragment,
    private val paymentMethods: PaymentMethods
) : CvcBottomSheet.Listener {

    override fun onDismiss() {
        fragment.cancelPayment()
    }

    override fun onConfirm(cvc: String) {
        val card = Card()
        // The setter stores an empty CVC as null rather than passing it through.
        card.setCvv(cvc)

        fragment.cvcClient = CardClient(fragment.brainTreeClient)
        fragment.cvcClient?.let { client ->
            val callback = CvcTokenizeCallback(paymentMethods, fragment)
            client.tokenize(card, callback)
        }
    }
}
