package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.ItemsSalesTax
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price of buying [quantity] of an item, with the tax breakdown shown at checkout. Kept in
 * the checkout's saved state, so it is parcelable.
 */
@Parcelize
@Serializable
data class PriceCalculation(
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("price_including_taxes")
    val priceIncludingTaxes: Price? = null,
    @SerialName("price_excluding_taxes")
    val priceExcludingTaxes: Price? = null,
    @SerialName("total_applied_taxes")
    val totalAppliedTaxes: Price? = null,
    @SerialName("sales_taxes")
    val salesTaxes: List<ItemsSalesTax>? = null
) : Parcelable
