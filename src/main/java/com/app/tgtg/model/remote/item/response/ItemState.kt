package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sales state of an item as the server works it out. Only AVAILABLE and FEW_LEFT can be
 * bought.
 */
@Serializable
enum class ItemState {
    @SerialName("AVAILABLE")
    AVAILABLE,
    @SerialName("FEW_LEFT")
    FEW_LEFT,
    @SerialName("SOLD_OUT")
    SOLD_OUT,
    @SerialName("SALES_ENDED")
    SALES_ENDED,
    @SerialName("INACTIVE_TODAY")
    INACTIVE_TODAY
}
