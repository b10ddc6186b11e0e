package app.browse.map

/** Returns the map's current scale. */
class ReadLastLocation(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        // Returns the stored scale, which RefreshMapOverlay keeps up to date.
        return browseMap.scale
    }
}
