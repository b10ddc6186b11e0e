package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to adding a voucher code. A code the user already has answers OK again.
 */
@Serializable
enum class AddVoucherState {
    @SerialName("OK")
    OK,
    @SerialName("EXPIRED")
    EXPIRED,
    @SerialName("NOT_VALID")
    NOT_VALID,
    @SerialName("NO_ITEMS_LEFT_IN_CAMPAIGN")
    NO_ITEMS_LEFT_IN_CAMPAIGN,
    @SerialName("NO_SEATS_LEFT")
    NO_SEATS_LEFT,
    @SerialName("USER_NOT_ELIGIBLE")
    USER_NOT_ELIGIBLE
}
