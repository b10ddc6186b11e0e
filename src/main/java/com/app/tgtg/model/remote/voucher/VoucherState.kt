package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of a user's voucher. Only an active voucher can be used. INACTIVE is not named by the
 * screens (they treat every state but ACTIVE alike) but the server sends it for a used-up or
 * expired voucher.
 */
@Serializable
enum class VoucherState {
    @SerialName("ACTIVE")
    ACTIVE,
    @SerialName("PENDING")
    PENDING,
    @SerialName("INACTIVE")
    INACTIVE
}
