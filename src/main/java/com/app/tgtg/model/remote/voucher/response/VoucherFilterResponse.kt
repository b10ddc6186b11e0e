package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.FilteredStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stores a voucher is limited to (whitelist) or excluded from (blacklist); only the list of
 * the voucher's filter type is filled.
 */
@Serializable
data class VoucherFilterResponse(
    @SerialName("filter_type")
    val filterType: FilterType = FilterType.NONE,
    @SerialName("whitelist")
    val whitelist: Array<FilteredStore?>? = null,
    @SerialName("blacklist")
    val blacklist: Array<FilteredStore?>? = null
)
