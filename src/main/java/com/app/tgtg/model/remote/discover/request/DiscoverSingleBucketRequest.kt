/*
 * Request body for fetching a single discovery bucket, with optional paging, serialized with
 * kotlinx.serialization.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null; bucketType is serialized under the name bucket.
 */
@Serializable
data class DiscoverSingleBucketRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    @SerialName("user_id")
    val userId: String? = null,
    val paging: SingleBucketPaging? = null,
    @SerialName("bucket")
    val bucketType: BucketFillerType? = null
)
