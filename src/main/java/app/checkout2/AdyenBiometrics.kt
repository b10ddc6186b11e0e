/*
 * Payment state wrapping a PaymentMethods value. Encoded data identifies it by its serial name,
 * not its class name.
 */
package app.checkout2

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Biometrics")
class AdyenBiometrics(val method: PaymentMethods) : PaymentState()
