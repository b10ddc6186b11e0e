package app.callbacks

/** The favourites-for-sale listener, under the name callers import. */
typealias BooleanCallback = app.listeners.FavoritesForSaleListener
