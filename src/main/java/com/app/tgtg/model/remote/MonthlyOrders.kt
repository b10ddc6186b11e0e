package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One month of the order history: the orders of that month and how many bags they saved.
 * @param month [Int] 1 for January.
 */
@Serializable
data class MonthlyOrders(
    @SerialName("year")
    var year: Int? = null,
    @SerialName("month")
    var month: Int? = null,
    @SerialName("magic_bag_count")
    var magicBagCount: Int = 0,
    @SerialName("orders")
    var orders: ArrayList<Order>? = null,
) {
    /** The month's orders under the name the order list reads them by. */
    val orderList: ArrayList<Order>?
        get() = orders
}
