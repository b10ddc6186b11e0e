package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The places matching a location search.
 */
@Serializable
data class SearchLocationResponse(
    @SerialName("locations")
    val locations: List<Location>? = null,
) {
    /**
     * A found place: its name, country and position.
     */
    @Serializable
    data class Location(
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
    )
}
