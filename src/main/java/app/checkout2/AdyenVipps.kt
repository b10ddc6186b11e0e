/*
 * Vipps PaymentState holding one payload string, encoded under the serial type name below.
 */
package app.checkout2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Vipps")
class AdyenVipps(
    val payload: String
) : PaymentState()
