package app.browse.map

import android.content.Context
import clustering.Cluster
import clustering.ClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import app.map.cluster.ClusterManager

/** The browse map's cluster manager; a tapped cluster is zoomed in on, so its items come apart. */
class ClusterManagerAdapter(context: Context, private val map: GoogleMap) : ClusterManager<ClusterItem>(context, map) {

    fun onClusterClick(cluster: Cluster) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, map.cameraPosition.zoom + ZOOM_STEP))
    }

    companion object {
        const val ZOOM_STEP = 2f
    }
}
