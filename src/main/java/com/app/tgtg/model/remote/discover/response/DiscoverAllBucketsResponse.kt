/*
 * Serializable discover response with an optional availability status and a list of buckets.
 */
package com.app.tgtg.model.remote.discover.response

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bucket list has no default, so decoding fails when the "buckets" key is absent. The status
 * falls back to null.
 */
@Serializable
data class DiscoverAllBucketsResponse(
    @SerialName("item_availability_status")
    var itemAvailabilityStatus: String? = null,
    @SerialName("buckets")
    var discoverBuckets: ArrayList<DiscoverBucket>
)
