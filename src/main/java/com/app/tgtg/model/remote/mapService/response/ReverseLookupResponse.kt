package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The named place nearest to a looked-up position, and how far it is (km).
 */
@Serializable
data class ReverseLookupResponse(
    @SerialName("name")
    val name: String? = null,
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("latitude")
    val latitude: Double = 0.0,
    @SerialName("longitude")
    val longitude: Double = 0.0,
    @SerialName("location")
    val location: LatLngInfo? = null,
    @SerialName("distance")
    val distance: Double = 0.0,
)
