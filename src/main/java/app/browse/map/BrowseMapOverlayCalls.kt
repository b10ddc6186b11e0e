package app.browse.map

import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay

/** Stops drawing the search-radius circle (a touch on the map hides it). */
fun BrowseMapOverlay.hide() {
    visible = false
    invalidate()
}

/** Recomputes the circle for the map's current camera and redraws it. */
fun BrowseMapOverlay.update() {
    updateRadius()
    invalidate()
}
