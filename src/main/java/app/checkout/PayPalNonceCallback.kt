package app.checkout

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.braintreepayments.api.q2_2
import com.braintreepayments.api.y1_2

/**
 * Success sends the PayPal nonce on for authorization, and any error cancels the payment.
 */
class PayPalNonceCallback(private val fragment: CheckoutFragment) : q2_2 {
    override fun a(payPalAccountNonce: y1_2) {
        val paymentMethodType = fragment.viewModel.selectedPaymentMethod()?.paymentType?.name
        // The nonce goes in threeDSecureNonce, and paymentMethodType is null when no method or
        // type is selected.
        val authorizationPayload = AuthorizationPayload(
            storePaymentMethod = false,
            paymentMethodType = paymentMethodType,
            type = "braintreeAuthorizationPayload",
            threeDSecureNonce = payPalAccountNonce.b
        )
        fragment.authorize(authorizationPayload)
    }

    override fun b(error: Exception) {
        fragment.cancelPayment()
    }
}
