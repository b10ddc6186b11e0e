package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of an order, and of a payment (PaymentResponse.state is read as an OrderState).
 * ACTIVE orders wait for pickup, REDEEMED and NOT_COLLECTED are past pickup, and
 * REFUNDED_OR_CANCELLED covers both ways an order ends without pickup. The payment states run
 * from AUTHORIZED to CAPTURED, or stop at one of the failure states. The code names no handling
 * for RESERVED (an order created but not paid) or PENDING (a payment not yet settled); the server
 * sends both, and the checkout polls on until the state moves on.
 */
@Serializable
enum class OrderState {
    @SerialName("ACTIVE")
    ACTIVE,
    @SerialName("REDEEMED")
    REDEEMED,
    @SerialName("UNREDEEMED")
    UNREDEEMED,
    @SerialName("NOT_COLLECTED")
    NOT_COLLECTED,
    @SerialName("REFUNDED_OR_CANCELLED")
    REFUNDED_OR_CANCELLED,
    @SerialName("SHIPPED")
    SHIPPED,
    @SerialName("DELIVERED")
    DELIVERED,
    @SerialName("PAID")
    PAID,
    @SerialName("AUTHORIZED")
    AUTHORIZED,
    @SerialName("CAPTURED")
    CAPTURED,
    @SerialName("ADDITIONAL_AUTHORIZATION_REQUIRED")
    ADDITIONAL_AUTHORIZATION_REQUIRED,
    @SerialName("REAUTHORIZATION_REQUIRED")
    REAUTHORIZATION_REQUIRED,
    @SerialName("FAILED")
    FAILED,
    @SerialName("ABORTED")
    ABORTED,
    @SerialName("USER_ABORTED")
    USER_ABORTED,
    @SerialName("RESERVED")
    RESERVED,
    @SerialName("PENDING")
    PENDING
}
