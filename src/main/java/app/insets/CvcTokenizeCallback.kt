package app.insets

import app.checkout.CheckoutFragment
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.CardTokenizeCallback

/**
 * The CVC of a saved Braintree card was tokenised: pay with the saved card and that nonce. A
 * failed tokenisation cancels the payment.
 */
class CvcTokenizeCallback(
    private val paymentMethods: PaymentMethods,
    private val fragment: CheckoutFragment
) : CardTokenizeCallback {

    override fun onResult(cardNonce: CardNonce?, error: Exception?) {
        if (cardNonce == null || error != null) {
            fragment.cancelPayment()
            return
        }
        fragment.submitAuthorization(
            AuthorizationPayload(
                storePaymentMethod = false,
                paymentMethodType = paymentMethods.paymentType?.name,
                type = "braintreeAuthorizationPayload",
                threeDSecureNonce = cardNonce.string
            )
        )
    }
}
