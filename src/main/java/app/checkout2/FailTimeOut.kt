/*
 * Singleton failure state with no fields. Decoding its serial name yields this same object.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.TimeOut")
object FailTimeOut : PaymentState()
