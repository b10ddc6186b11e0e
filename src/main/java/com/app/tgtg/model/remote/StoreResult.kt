/*
 * Holds one decoded store with a message and status code; an absent status_code decodes as 0.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreResult(
    var business: Store? = null,
    var msg: String? = null,
    @SerialName("status_code")
    var statusCode: Int = 0
)
