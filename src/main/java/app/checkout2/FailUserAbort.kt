/*
 * Singleton failure state with no fields, so callers can match it with == or is, even after
 * decoding.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.UserAbort")
object FailUserAbort : PaymentState()
