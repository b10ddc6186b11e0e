/*
 * The server's reply to an order cancellation, holding its cancellation state.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.order.CancelOrderState
import kotlinx.serialization.Serializable

/**
 * A reply without a state still decodes, leaving state null.
 */
@Serializable
data class CancelOrderResponse(
    val state: CancelOrderState? = null
)
