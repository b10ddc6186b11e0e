/*
 * Holds the context, map and cluster manager so that each call builds a new renderer around them;
 * the caller supplies the per-renderer options, availability coloring and the zoom source. Both
 * renderer kinds share the one cluster manager.
 */
package app.map.markers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class ClusterRendererFactory(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<ClusterItem>
) {
    fun createClusterMarkerRenderer(
        showAvailability: Boolean,
        zoomLevel: () -> Float
    ): ClusterMarkerRenderer {
        return ClusterMarkerRenderer(context, map, clusterManager, showAvailability, zoomLevel)
    }

    fun createLocationMarkerRenderer(zoomLevel: () -> Float): LocationMarkerRenderer {
        return LocationMarkerRenderer(context, map, clusterManager, zoomLevel)
    }
}
