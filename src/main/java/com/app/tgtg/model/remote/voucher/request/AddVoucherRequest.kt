package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Adds a voucher by the code the user typed.
 */
@Serializable
data class AddVoucherRequest(
    @SerialName("code")
    val code: String,
    @SerialName("user_id")
    val userId: String? = null
)
