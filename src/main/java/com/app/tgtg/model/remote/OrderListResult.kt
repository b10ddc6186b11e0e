package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of the user's orders, with the server's clock so the app can correct its own.
 */
@Serializable
data class OrderListResult(
    @SerialName("current_time")
    val currentServerTime: String? = null,
    @SerialName("has_more")
    val hasMore: Boolean? = null,
    @SerialName("orders")
    val orders: List<Order>? = null,
) {
    /** The orders under the name the repository reads them by. */
    val orderList: List<Order>?
        get() = orders
}
