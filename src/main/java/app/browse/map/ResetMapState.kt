package app.browse.map

/** Marks the map as reloading and shows the item list. */
class ResetMapState(private val browseMap: BrowseMap) : () -> Any? {
    /**
     * Passed to selectMarker by SelectItemMarker; sets the reloading flag, then shows the list.
     */
    override fun invoke(): Any? {
        browseMap.isReloading = true
        browseMap.showItemList()
        return Unit
    }
}
