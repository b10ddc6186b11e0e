package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a voucher limits stores: not at all, only the listed stores, or all but the listed stores.
 */
@Serializable
enum class FilterType {
    @SerialName("NONE")
    NONE,
    @SerialName("WHITELIST")
    WHITELIST,
    @SerialName("BLACKLIST")
    BLACKLIST
}
