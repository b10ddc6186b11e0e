/*
 * Maps the JSON items array onto the prices property as PriceCalculation objects.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.payment.PriceCalculation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the items key is absent, prices becomes an empty mutable list.
 */
@Serializable
data class PriceCalculationsResponse(
    @SerialName("items")
    var prices: MutableList<PriceCalculation> = mutableListOf()
)
