package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to redeeming an order at pickup. Only SUCCESS marks the order redeemed locally.
 */
@Serializable
enum class RedeemState {
    @SerialName("SUCCESS")
    SUCCESS
}
