package app.browse.map

/** Removes all items from the map's cluster manager. */
class ClearClusters(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        browseMap.clusterManagerAdapter.clearItems()
        // Returns Unit so the class fits the untyped () -> Any? callback shape.
        return Unit
    }
}
