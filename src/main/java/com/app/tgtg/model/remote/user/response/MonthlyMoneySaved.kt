package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bags bought and money saved in one month.
 */
@Serializable
data class MonthlyMoneySaved(
    @SerialName("year")
    val year: Int = 0,
    @SerialName("month")
    val month: Int = 0,
    @SerialName("magic_bag_count")
    val magicBagCount: Int = 0,
    @SerialName("money_saved")
    val moneySaved: Price? = null,
    // What the month's bags were worth and what was paid for them (names as the list shows them).
    @SerialName("original_price")
    val originalPrice: Price? = null,
    @SerialName("money_spent")
    val moneySpent: Price? = null,
)
