package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the order confirmation to be mailed to [email].
 */
@Serializable
data class OrderConfirmedEmailRequest(
    @SerialName("email")
    val email: String?
)
