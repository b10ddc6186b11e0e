package app.listeners

/**
 * Implemented by the main screen: told whether any favourite store has something for sale, so it
 * can show or hide its favourites hint. The discover feed passes it along when it reloads.
 */
interface FavoritesForSaleListener {
    fun onFavoritesForSaleChanged(enabled: Boolean)
}
