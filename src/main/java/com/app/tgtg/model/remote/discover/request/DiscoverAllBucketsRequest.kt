/*
 * Request body asking for all discovery buckets around an origin and radius, serialized with
 * kotlinx.serialization; snake_case serial names map the multi-word fields.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except debugMode defaults to null, so callers must always pass debugMode explicitly.
 */
@Serializable
data class DiscoverAllBucketsRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    @SerialName("supported_buckets")
    val supportedBuckets: List<SupportedBucket>? = null,
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("experimental_group")
    val experimentalGroup: String? = null,
    @SerialName("debug_mode")
    val debugMode: Boolean,
)
