package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the user's vouchers.
 */
@Serializable
data class VoucherListRequest(
    @SerialName("user_id")
    val userId: String? = null
)
