package app.browse.map

/** Stores the map's current scale and updates the overlay. */
class RefreshMapOverlay(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        val currentScale = browseMap.mapAdapter.currentScale()
        browseMap.scale = currentScale
        // Skipped when no overlay exists; the scale is still stored above.
        browseMap.overlay?.update()
        return Unit
    }
}
