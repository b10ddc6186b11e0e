/*
 * Failure state that carries a reason text, which may be null.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Failed")
class Failed(val reason: String?) : PaymentState()
