package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount of money in minor units. For example 3900 minor units with 2 decimals in DKK is
 * 39.00 DKK.
 * @param currency [String] the ISO 4217 currency code, sent as "code".
 * @param decimals [Int] how many of the minor-unit digits come after the decimal point.
 * @param minorUnits [Int] the amount in minor units.
 */
@Parcelize
@Serializable
data class Price(
    @SerialName("code")
    var currency: String? = null,
    @SerialName("decimals")
    var decimals: Int = 0,
    @SerialName("minor_units")
    var minorUnits: Int = 0
) : Parcelable
