/*
 * Holds one sales tax entry decoded from JSON and passable between Android components as a
 * Parcelable.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null instead of failing
 * decoding.
 */
@Parcelize
@Serializable
data class ItemsSalesTax(
    @SerialName("tax_amount")
    var taxAmount: Price? = null,
    @SerialName("tax_description")
    var taxDescription: String? = null,
    @SerialName("tax_percentage")
    var taxPercentage: Double? = null
) : Parcelable
