package com.app.tgtg.model.remote.voucher

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A voucher the user has added, as listed on the payment screen.
 * @param validFrom [String] ISO-8601 start of validity.
 * @param validTo [String] ISO-8601 end of validity.
 * @param itemsLeft [Int] how many more items it can pay for.
 * @param maxItemPrice [Price] the highest item price it covers.
 */
@Serializable
data class Voucher(
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("short_description")
    val shortDescription: String? = null,
    @SerialName("state")
    val state: VoucherState? = null,
    @SerialName("valid_from")
    val validFrom: String? = null,
    @SerialName("valid_to")
    val validTo: String? = null,
    @SerialName("items_left")
    val itemsLeft: Int = 0,
    @SerialName("max_item_price")
    val maxItemPrice: Price? = null,
)
