package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState")
sealed class PaymentState {
    /**
     * These serial names tag encoded states; renaming one breaks decoding of existing data.
     */
    @Serializable
    @SerialName("com.app.tgtg.activities.checkout.PaymentState.Success")
    class Success(val orderId: String) : PaymentState()

    /** A payment that has been created and not yet answered. */
    @Serializable
    @SerialName("com.app.tgtg.activities.checkout.PaymentState.Started")
    object STARTED : PaymentState()

    /** A payment the user cancelled after its order was placed; the order is opened. */
    @Serializable
    @SerialName("com.app.tgtg.activities.checkout.PaymentState.Cancelled")
    class Cancelled(val orderId: String) : PaymentState()
}
