package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The row kinds of the payment option list: a payment method, or the header above the other
 * methods.
 */
@Serializable
enum class ListOptionType {
    @SerialName("PAYMENT_OPTION")
    PAYMENT_OPTION,
    @SerialName("HEADER")
    HEADER
}
