/*
 * Serializable cancel-order payload whose reason id is a string, falling back to the declared
 * default when the caller omits it.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest(
    // Default cancel reason id
    @SerialName("cancel_reason_id")
    var cancelReasonId: String = "1"
)
