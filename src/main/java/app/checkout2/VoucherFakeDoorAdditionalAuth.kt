/*
 * Singleton voucher state with no fields, encoded only as its type discriminator under this serial
 * name.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Voucher.FakeDoorAdditionalAuth")
object VoucherFakeDoorAdditionalAuth : PaymentState()
