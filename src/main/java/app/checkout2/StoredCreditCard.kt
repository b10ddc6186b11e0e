/*
 * Payment state that carries the PaymentMethods of a stored card.
 */
package app.checkout2

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization uses this fixed name for the type, and the key method for its field, instead of
 * the Kotlin names.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.StoredCreditCard")
class StoredCreditCard(
    @SerialName("method")
    val paymentMethod: PaymentMethods
) : PaymentState()
