/*
 * Serializable payment state carrying a raw string payload, tagged by its fixed serial name.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.PayPal")
class PayPalPaymentState(val payload: String): PaymentState()
