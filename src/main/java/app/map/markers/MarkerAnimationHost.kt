package app.map.markers

import com.app.tgtg.map.cluster.MapItem

/**
 * Adds marker icon animation and marker cache clearing to a location marker host.
 */
interface MarkerAnimationHost : LocationMarkerHost {
    fun animateMarker(marker: MapItem?, animationType: String, onAnimationComplete: () -> Unit)
    fun clearCache()
    fun cancelAnimation()

    /** Forgets the markers drawn so far (the map page clears the map after an empty result). */
    fun clear() = clearCache()

    /** Marks [item]'s marker as selected with the icons of its [availability]; [onSelected] follows. */
    fun selectMarker(item: MapItem, availability: String, onSelected: () -> Any?) =
        animateMarker(item, availability) { onSelected() }
}
