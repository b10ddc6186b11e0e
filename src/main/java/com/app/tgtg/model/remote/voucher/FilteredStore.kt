package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store named by a voucher's store filter, listed in the voucher's store popup.
 */
@Serializable
data class FilteredStore(
    @SerialName("store_id")
    val storeId: String? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    @SerialName("branch")
    val branch: String? = null,
    @SerialName("address")
    val address: String? = null,
)
