package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the store filter of one voucher (named in the path).
 */
@Serializable
data class VoucherFilterRequest(
    @SerialName("user_id")
    val userId: String? = null
)
