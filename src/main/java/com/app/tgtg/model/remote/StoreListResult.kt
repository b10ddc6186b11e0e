/*
 * Holds one decoded page of stores, along with paging, server-time and status fields.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: info becomes an empty list, statusCode becomes 0, and the
 * rest become null.
 */
@Serializable
data class StoreListResult(
    var info: List<Store>? = arrayListOf(),
    @SerialName("page_no")
    var pageNo: Int? = null,
    var limit: Int? = null,
    @SerialName("servertime_utc")
    var serverTime: String? = null,
    var msg: String? = null,
    @SerialName("status_code")
    var statusCode: Int = 0
)
