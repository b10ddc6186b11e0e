package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to aborting an unpaid order.
 */
@Serializable
enum class AbortState {
    @SerialName("SUCCESS")
    SUCCESS,
    @SerialName("ALREADY_ABORTED")
    ALREADY_ABORTED,
    @SerialName("CANNOT_ABORT_PAID_ORDER")
    CANNOT_ABORT_PAID_ORDER
}
