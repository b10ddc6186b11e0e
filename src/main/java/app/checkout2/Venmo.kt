package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a singleton with no fields, so only its type tag is encoded.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.Venmo")
object Venmo : PaymentState() {
    /** The single instance, for the Java callers. */
    @JvmField
    val instance: Venmo = this
}
