package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's vouchers.
 */
@Serializable
data class VoucherList(
    @SerialName("vouchers")
    val vouchers: Array<Voucher>? = null
)
