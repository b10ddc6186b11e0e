package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The chosen method is not offered yet: the checkout shows the fake-door popup for it.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.ShowFakeDoor")
object ShowFakeDoor : PaymentState()
