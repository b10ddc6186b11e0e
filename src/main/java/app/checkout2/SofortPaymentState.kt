/*
 * Serializable payment state with the same string payload shape as the PayPal state, told apart by
 * serial name.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Sofort")
class SofortPaymentState(val payload: String): PaymentState()
