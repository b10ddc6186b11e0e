/*
 * Payment state pairing an Adyen PaymentMethod with the showZipcode flag. The SerializersModule
 * must supply a contextual serializer for PaymentMethod.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.CreditCard")
class AdyenCreditCard(@Contextual val method: PaymentMethod, val showZipcode: Boolean) : PaymentState()
