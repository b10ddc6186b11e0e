package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.AddVoucherState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to adding a voucher code; the details come with OK.
 */
@Serializable
data class AddVoucherResponse(
    @SerialName("state")
    val state: AddVoucherState? = null,
    @SerialName("voucher_details")
    val voucherDetails: VoucherDetails? = null
)
