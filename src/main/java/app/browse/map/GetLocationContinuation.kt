/*
 * Wraps a BrowseMap so a suspending caller can fetch its location through BrowseMap.getLocation.
 */
package app.browse.map

import maps.MapLatLng

/** Continuation that resumes [BrowseMap.getLocation]. */
class GetLocationContinuation(private val browseMap: BrowseMap) {
    suspend fun getLocation(): MapLatLng? {
        return BrowseMap.getLocation(browseMap)
    }
}
