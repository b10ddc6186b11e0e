package app.map.cluster

import android.content.Context
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem

/**
 * The map pages' cluster manager: it takes a page of items as the map page receives them (each
 * [Item] in its one cluster item, [ClusterItemImpl]) and [refresh] clusters them again.
 */
open class ClusterManager<T : ClusterItem>(context: Context, map: GoogleMap) :
    com.google.maps.android.clustering.ClusterManager<T>(context, map) {

    @Suppress("UNCHECKED_CAST")
    override fun addItems(items: Collection<@JvmSuppressWildcards T>): Boolean =
        super.addItems((items as Collection<Any?>).map { (if (it is Item) ClusterItemImpl(it) else it) as T })

    fun refresh() = cluster()
}
