package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of the order history grouped by month, newest first. The next page starts at
 * [nextPageYear]/[nextPageMonth].
 */
@Serializable
data class OrderListMonthlyResult(
    @SerialName("current_time")
    val currentServerTime: String? = null,
    @SerialName("magic_bag_count")
    val magicBagCount: Int = 0,
    @SerialName("monthly_orders")
    val monthlyOrders: List<MonthlyOrders>? = null,
    @SerialName("has_more")
    val hasMore: Boolean? = null,
    @SerialName("next_page_year")
    val nextPageYear: Int? = null,
    @SerialName("next_page_month")
    val nextPageMonth: Int? = null,
)
