/*
 * Serializable payment state holding an Adyen payment method; the fixed serial name, not the class
 * name, tags it when encoded polymorphically.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Ideal")
class IdealPaymentState(@Contextual val method: PaymentMethod): PaymentState()
