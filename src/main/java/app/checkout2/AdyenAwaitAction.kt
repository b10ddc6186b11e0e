/*
 * Payment state that holds an Adyen await action. Serializing it needs a contextual AwaitAction
 * serializer registered in the module.
 */
package app.checkout2

import com.adyen.checkout.components.model.payments.response.AwaitAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.AwaitActionAction")
class AdyenAwaitAction(@Contextual val action: AwaitAction) : PaymentState()
