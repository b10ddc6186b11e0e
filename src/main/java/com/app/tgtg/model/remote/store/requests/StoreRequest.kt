package com.app.tgtg.model.remote.store.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for a store's information; the user's position gives the distance to it.
 */
@Serializable
data class StoreRequest(
    @SerialName("user_id")
    val userId: String,
    @SerialName("origin")
    val origin: LatLngInfo?,
)
