/*
 * Payment state that wraps an AbortState and is serialized under the Fail.Abort serial name.
 */
package app.checkout2

import com.app.tgtg.model.remote.order.AbortState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Abort")
class AbortSuccess(val state: AbortState) : PaymentState()
