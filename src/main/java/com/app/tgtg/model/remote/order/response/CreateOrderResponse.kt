package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to reserving an item. On SUCCESS it carries the new order (and the address on file
 * for items that are shipped); any other state says why the order could not be made.
 */
@Serializable
data class CreateOrderResponse(
    @SerialName("state")
    val state: CreateOrderState? = null,
    @SerialName("order")
    val order: Order? = null,
    @SerialName("user_address")
    val userAddress: UserAddress? = null
) {
    /**
     * The checkout's error dialog has a text for each failure, in this order: blocked user, sale
     * closed, sold out, over the user's limit, not enough stock.
     */
    @Serializable
    enum class CreateOrderState {
        @SerialName("SUCCESS")
        SUCCESS,
        @SerialName("USER_BLOCKED")
        USER_BLOCKED,
        @SerialName("SALE_CLOSED")
        SALE_CLOSED,
        @SerialName("SOLD_OUT")
        SOLD_OUT,
        @SerialName("OVER_USER_LIMIT")
        OVER_USER_LIMIT,
        @SerialName("INSUFFICIENT_STOCK")
        INSUFFICIENT_STOCK
    }
}
