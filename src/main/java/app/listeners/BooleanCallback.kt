package app.listeners

/** The favourites-for-sale listener, under the name callers import. */
typealias BooleanCallback = FavoritesForSaleListener
