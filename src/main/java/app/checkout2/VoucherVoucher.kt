/*
 * Voucher state wrapping a PaymentMethods value. It has the same fields as VoucherFakeDoor, so
 * only the serial name tells them apart.
 */
package app.checkout2

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Voucher.Voucher")
class VoucherVoucher(val method: PaymentMethods) : PaymentState()
