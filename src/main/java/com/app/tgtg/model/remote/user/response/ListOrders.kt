/*
 * Holds one decoded batch of orders together with the server's current time and a has_more flag.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only orders lacks a default, so kotlinx decoding fails when that key is absent.
 */
@Serializable
data class ListOrders(
    @SerialName("current_time") var currentTime: String? = null,
    @SerialName("has_more") var hasMore: Boolean? = null,
    @SerialName("orders") var orders: ArrayList<Order>
)
