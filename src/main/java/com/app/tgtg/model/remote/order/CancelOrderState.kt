package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to cancelling a paid order. Cancelling closes a set time before pickup, after which
 * the deadline state comes back.
 */
@Serializable
enum class CancelOrderState {
    @SerialName("SUCCESS")
    SUCCESS,
    @SerialName("ALREADY_CANCELLED")
    ALREADY_CANCELLED,
    @SerialName("CANCEL_DEADLINE_EXCEEDED")
    CANCEL_DEADLINE_EXCEEDED
}
