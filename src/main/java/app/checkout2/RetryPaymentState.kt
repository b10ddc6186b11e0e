/*
 * Single stateless retry marker that serializes with no fields, only its serial name.
 */
package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Retry")
object RetryPaymentState: PaymentState()
