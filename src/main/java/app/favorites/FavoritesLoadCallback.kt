/*
 * Forwards fast-scroll notifications from the list to the fragment's impression tracking.
 */
package app.favorites

import app.list.LoadCallback

class FavoritesLoadCallback(private val fragment: FavoritesFragment) : LoadCallback {
    override fun onFastScroll() = fragment.trackVisibleImpressions()
}
