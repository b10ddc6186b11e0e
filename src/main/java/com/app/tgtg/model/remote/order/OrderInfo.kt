package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short status of an order that the checkout polls while a payment settles. RESERVED means
 * the order is still unpaid; PAID, REDEEMED, ABORTED, USER_ABORTED and CANCELLED end the polling.
 */
@Serializable
data class OrderInfo(
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("state")
    val state: OrderInfoState? = null
) {
    @Serializable
    enum class OrderInfoState {
        @SerialName("RESERVED")
        RESERVED,
        @SerialName("PAID")
        PAID,
        @SerialName("REDEEMED")
        REDEEMED,
        @SerialName("ABORTED")
        ABORTED,
        @SerialName("USER_ABORTED")
        USER_ABORTED,
        @SerialName("CANCELLED")
        CANCELLED
    }
}
