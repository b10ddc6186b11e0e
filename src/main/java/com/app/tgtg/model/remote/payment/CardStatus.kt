package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of a saved card. An expired card is shown greyed out and cannot be chosen to pay.
 */
@Serializable
enum class CardStatus {
    @SerialName("ACTIVE")
    ACTIVE,
    @SerialName("EXPIRED")
    EXPIRED
}
