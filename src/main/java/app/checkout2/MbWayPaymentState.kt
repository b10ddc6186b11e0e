/*
 * Serializable payment state carrying an Adyen payment method, encoded by whatever contextual
 * serializer the serialization module registers for that type.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.MBWay")
class MbWayPaymentState(@Contextual val method: PaymentMethod): PaymentState()
