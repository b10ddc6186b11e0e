/*
 * Serializable bucket description that pairs a type string with the display types it accepts. Both
 * default to null, so either key may be absent when decoding.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.activities.tabdiscover.model.buckets.SupportedBucketsDisplayTypes
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedBucket(
    val type: String? = null,
    @SerialName(value = "display_types")
    val displayTypes: ArrayList<SupportedBucketsDisplayTypes>? = null
)
