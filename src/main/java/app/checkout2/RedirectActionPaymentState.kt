/*
 * Serializable payment state wrapping any Adyen action under the redirect serial name; the action
 * needs a contextual serializer in the module.
 */
package app.checkout2

import com.adyen.checkout.components.model.payments.response.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.RedirectAction")
class RedirectActionPaymentState(@Contextual val action: Action): PaymentState()
