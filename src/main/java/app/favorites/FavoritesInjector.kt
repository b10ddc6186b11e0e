package app.favorites

/** The fragment component's injection of [FavoritesFragment]. */
interface FavoritesInjector {
    fun injectFavorites(fragment: FavoritesFragment)
}
