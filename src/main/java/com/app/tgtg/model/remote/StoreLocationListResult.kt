/*
 * Wraps a decoded list of coordinate entries; a missing key yields an empty list.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationListResult(
    var info: List<LatLngInfo>? = arrayListOf()
)
