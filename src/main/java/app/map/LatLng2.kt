package app.map

/**
 * A map position in degrees, independent of the map library.
 */
data class LatLng2(val lat: Double, val lng: Double) {
    val latitude: Double get() = lat

    val longitude: Double get() = lng
}
