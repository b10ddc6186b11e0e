package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's answer to "would you buy this again?".
 */
@Serializable
data class WouldBuyAgainRequest(
    @SerialName("would_buy_again")
    val wouldBuyAgain: Boolean
)
