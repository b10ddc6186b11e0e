/*
 * Serializable response whose single JSON field, mobile_bucket, holds a DiscoverBucket.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketResponse(@SerialName("mobile_bucket") var bucket: DiscoverBucket)
