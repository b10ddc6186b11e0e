package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's vouchers as they come with the startup data.
 */
@Serializable
data class ListUserVoucher(
    @SerialName("vouchers")
    val vouchers: List<Voucher>? = null
)
