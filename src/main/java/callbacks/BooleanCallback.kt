package callbacks

/**
 * The main screen's name for the favourites-for-sale listener it implements.
 */
typealias BooleanCallback = app.listeners.FavoritesForSaleListener
