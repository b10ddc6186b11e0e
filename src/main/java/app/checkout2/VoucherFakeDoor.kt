/*
 * Voucher payment state wrapping a PaymentMethods value. Its serial name must stay fixed for
 * states encoded earlier to decode.
 */
package app.checkout2

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Voucher.FakeDoor")
class VoucherFakeDoor(val method: PaymentMethods) : PaymentState()
