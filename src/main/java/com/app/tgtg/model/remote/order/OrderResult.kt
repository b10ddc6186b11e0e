package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One order fetched by its id.
 */
@Serializable
data class OrderResult(
    @SerialName("order")
    val order: Order
)
