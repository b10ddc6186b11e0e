/*
 * Describes a rectangular map area by its two corner points.
 */
package com.app.tgtg.model.remote.mapService

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either corner may be null, and the JSON keys are top_left and bottom_right.
 */
@Serializable
data class MapBoundingBox(
    @SerialName("top_left")
    var mapTopLeft: LatLngInfo? = null,
    @SerialName("bottom_right")
    var mapBottomRight: LatLngInfo? = null
)
