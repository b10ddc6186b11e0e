package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the item's price for each quantity the user may buy; [refresh] asks the server not to
 * answer from its cache.
 */
@Serializable
data class GetPriceCalculationsRequest(
    @SerialName("refresh")
    val refresh: Boolean,
    @SerialName("user_id")
    val userId: String?,
)
