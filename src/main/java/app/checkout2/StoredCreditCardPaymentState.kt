/*
 * Serializable payment state holding an Adyen stored payment method through a contextual
 * serializer; changing the serial name stops earlier encoded states from decoding.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.StoredCreditCard")
class StoredCreditCardPaymentState(@Contextual val method: StoredPaymentMethod): PaymentState()
