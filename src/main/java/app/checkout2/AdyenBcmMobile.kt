/*
 * Payment state carrying one string payload, serialized polymorphically under the fixed serial
 * name below.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.BcmMobile")
class AdyenBcmMobile(val payload: String) : PaymentState()
