package app.browse.map

import clustering.Cluster

/** Passes a clicked cluster to the cluster manager. */
class ClusterClickHandler(private val browseMap: BrowseMap) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Unchecked cast: any value that is not a Cluster throws ClassCastException.
        val cluster = value as Cluster
        browseMap.clusterManagerAdapter.onClusterClick(cluster)
        return true
    }
}
