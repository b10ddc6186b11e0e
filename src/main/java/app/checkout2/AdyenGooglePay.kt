/*
 * Payment state wrapping an Adyen PaymentMethod. Like Blik and CreditCard, it needs a contextual
 * PaymentMethod serializer registered before it can be encoded or decoded.
 */
package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.GooglePay")
class AdyenGooglePay(@Contextual val method: PaymentMethod) : PaymentState()
