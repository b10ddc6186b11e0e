package app.braintree

import app.checkout.CheckoutFragment
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.CardTokenizeCallback

/**
 * A card entered in the Braintree card form was tokenised: pay with the nonce, saving the card
 * when the user ticked the box. A failed tokenisation shows the payment error.
 */
class PaymentResultCallback(private val fragment: CheckoutFragment) : CardTokenizeCallback {

    override fun onResult(cardNonce: CardNonce?, error: Exception?) {
        if (cardNonce == null || error != null) {
            fragment.showPaymentError()
            return
        }
        fragment.submitAuthorization(
            AuthorizationPayload(
                storePaymentMethod = fragment.cardBinding?.saveCheckbox?.isChecked ?: false,
                paymentMethodType = fragment.selection.paymentMethods?.paymentType?.name,
                type = "braintreeAuthorizationPayload",
                threeDSecureNonce = cardNonce.string
            )
        )
    }
}
