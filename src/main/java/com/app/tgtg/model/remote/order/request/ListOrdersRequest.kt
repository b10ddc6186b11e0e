package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.item.requests.Paging
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for a page of the user's past orders (flat or by month).
 */
@Serializable
data class ListOrdersRequest(
    @SerialName("user_id")
    val userId: String?,
    @SerialName("paging")
    val paging: Paging? = null
)
