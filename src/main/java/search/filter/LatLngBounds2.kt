/*
 * Holds a latitude/longitude rectangle and tests whether a point lies inside it.
 */
package search.filter

import app.location.LatLng2
import com.app.tgtg.model.remote.item.LatLngInfo

class LatLngBounds2(val southWest: LatLngInfo = LatLngInfo(),
                    val northEast: LatLngInfo = LatLngInfo()) {

    /**
     * All four edges are inclusive. With southWest (0, 10) and northEast (5, 20), the point (5,
     * 20) is inside and (5.1, 15) is not.
     */
    fun contains(latLng: LatLng2): Boolean {
        return northEast.latitude >= latLng.latitude &&
                southWest.latitude <= latLng.latitude &&
                northEast.longitude >= latLng.longitude &&
                southWest.longitude <= latLng.longitude
    }
}
