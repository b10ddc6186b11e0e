package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The money the user saved in total and month by month.
 */
@Serializable
data class MoneySavedResponse(
    @SerialName("money_saved_total")
    val moneySavedTotal: Price? = null,
    @SerialName("money_saved_list")
    val moneySavedList: List<MonthlyMoneySaved> = emptyList(),
)
