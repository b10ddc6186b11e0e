/*
 * Holds a serializable request body with a user id and an origin point, filled in through setters
 * that change this instance and return it so calls can be chained.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemRequest(
    @SerialName(value = "user_id")
    private var userId: String? = null,
    @SerialName(value = "origin")
    private var origin: LatLngInfo? = null,
) {
    fun setOrigin(origin: LatLng) : ItemRequest {
        this.origin = LatLngInfo(origin.latitude, origin.longitude)
        return this
    }

    /**
     * Passing null clears any origin set earlier, including one set through the LatLng overload.
     */
    fun setOrigin(origin: LatLngInfo?) : ItemRequest {
        this.origin = origin
        return this
    }

    fun setUserId(userId: String) : ItemRequest {
        this.userId = userId
        return this
    }
}
