/*
 * Payment state that holds an Adyen payment method. It is serialized contextually, so a
 * PaymentMethod serializer must be registered.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.BcmCard")
class AdyenIdealState(
    @Contextual val method: PaymentMethod,
) : PaymentState()
