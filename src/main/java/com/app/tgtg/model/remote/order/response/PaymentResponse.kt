package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of a payment. When the state asks for an additional authorization, [payload] holds
 * the provider's action as JSON text.
 */
@Serializable
data class PaymentResponse(
    @SerialName("payment_id")
    val paymentId: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("state")
    val state: OrderState? = null,
    @SerialName("payload")
    val payload: String? = null,
    @SerialName("payment_provider")
    val paymentProvider: String? = null
)
