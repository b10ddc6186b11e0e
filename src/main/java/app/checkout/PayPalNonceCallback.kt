/*
 * Turns a Braintree PayPal result into the fragment's next step. Success wraps the nonce in a
 * braintreeAuthorizationPayload, tagged with the selected method's type and marked not to be
 * stored, and passes it to authorize. Failure cancels the payment.
 */
package app.checkout

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalListener

class PayPalNonceCallback(private val fragment: CheckoutFragment) : PayPalListener {
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        val paymentMethodType = fragment.viewModel.selectedPaymentMethod()?.paymentType?.name
        val authorizationPayload = AuthorizationPayload(
            storePaymentMethod = false,
            paymentMethodType = paymentMethodType,
            type = "braintreeAuthorizationPayload",
            threeDSecureNonce = payPalAccountNonce.string
        )
        fragment.authorize(authorizationPayload)
    }

    override fun onPayPalFailure(error: Exception) {
        fragment.cancelPayment()
    }
}
