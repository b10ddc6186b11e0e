package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment waiting for the user's 3DS step: the payment, the provider's action payload (JSON
 * text) and the provider. It is kept in the saved payment state, so it is serializable.
 */
@Serializable
data class ThreeDSecureObject(
    @SerialName("payment_id")
    val paymentId: String? = null,
    @SerialName("payload")
    val payload: String? = null,
    @SerialName("payment_provider")
    val paymentProvider: String? = null
)
