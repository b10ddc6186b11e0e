package com.app.tgtg.model.remote.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's answer to an automatic refund offer: back to the original payment, or no refund.
 */
@Serializable
enum class RefundType {
    @SerialName("ORIGINAL_PAYMENT")
    ORIGINAL_PAYMENT,
    @SerialName("REFUSE_REFUND")
    REFUSE_REFUND
}
