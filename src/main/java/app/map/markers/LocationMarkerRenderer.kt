/*
 * Draws map items as location pins for the clustering library, clustering by a zoom-dependent size
 * threshold. Every single item gets the same icon, built once at construction, and every cluster
 * gets the same color, so item data is never read.
 */
package app.map.markers

import android.content.Context

import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import utils.toBitmapDescriptor

class LocationMarkerRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    private val zoomLevel: () -> Float
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), LocationMarkerHost {
    override fun getColor(size: Int): Int {
        return ContextCompat.getColor(context, R.color.green_30)
    }

    private val locationIcon: BitmapDescriptor = context.resources.getDrawable(R.drawable.loc_pick_icon, null).toBitmapDescriptor()

    /**
     * E.g. at zoom 13 even 10,000 items stay separate, while at zoom 12.9 seven items form a
     * cluster; zoomLevel is read on every check.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>): Boolean {
        // From zoom 13 up, the threshold on cluster.size is 10,000; below 13 it is 6.
        return if (zoomLevel() >= 13) {
            cluster.size > 10_000
        } else cluster.size > 6
    }


    override fun onBeforeClusterItemRendered(item: ClusterItem, options: MarkerOptions) {
        options.icon(locationIcon)
    }
}
