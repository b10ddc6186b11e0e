package app.map.markers

import android.content.Context

/**
 * Keeps the map, context and cluster manager, so callers pass only display options. Each call
 * builds a new renderer.
 */
class ClusterRendererFactory(
    private val context: Context,
    private val map: ee.a_2,
    private val clusterManager: cj.c_2<cj.b_2>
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
