package app.browse.map

/** Marks the map as reloading and shows the item list. */
class RefreshMapState(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        // Same steps as ResetMapState: reloading flag first, then the item list.
        browseMap.isReloading = true
        browseMap.showItemList()
        return Unit
    }
}
