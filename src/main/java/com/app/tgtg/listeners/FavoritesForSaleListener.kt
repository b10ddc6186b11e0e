package com.app.tgtg.listeners

/** The favourites-for-sale listener, under the name callers import. */
typealias FavoritesForSaleListener = app.listeners.FavoritesForSaleListener
