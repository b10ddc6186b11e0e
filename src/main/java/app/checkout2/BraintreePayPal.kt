/*
 * PayPal PaymentState carrying a PaymentMethods value; in polymorphic encoding the SerialName
 * string, not the Kotlin class name, identifies it.
 */
package app.checkout2

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.PayPal")
class BraintreePayPal(
    val method: PaymentMethods
) : PaymentState()
