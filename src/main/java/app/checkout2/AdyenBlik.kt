/*
 * Payment state wrapping an Adyen PaymentMethod. Because of @Contextual, encoding fails unless the
 * SerializersModule registers a contextual serializer for PaymentMethod.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Blik")
class AdyenBlik(@Contextual val method: PaymentMethod) : PaymentState()
