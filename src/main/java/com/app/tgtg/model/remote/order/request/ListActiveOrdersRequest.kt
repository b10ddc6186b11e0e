package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the user's paid orders whose pickup has not ended.
 */
@Serializable
data class ListActiveOrdersRequest(
    @SerialName("user_id")
    val userId: String?
)
