package app.browse.map

/** Loads the current location and moves the map's camera to it. */
class LocationUpdateCoroutine(private val browseMap: BrowseMap) {
    suspend fun run() {
        browseMap.currentLocation = BrowseMap.getLocation(browseMap)
        val startLocation = BrowseMap.createStartLocation(browseMap)
        val currentLocation = browseMap.currentLocation
        // With no current location, both start coordinates become 0.0.
        startLocation.latitude = currentLocation?.latitude ?: 0.0
        startLocation.longitude = browseMap.currentLocation?.longitude ?: 0.0
        browseMap.moveCamera(browseMap.currentLocation, false)
    }
}
