/*
 * Relays the favorites-for-sale flag to the hosting activity only when it implements
 * BooleanCallback.
 */
package app.favorites

import app.listeners.BooleanCallback

class FavoritesSaleObserver(private val fragment: FavoritesFragment) : (Boolean) -> Unit {

  override operator fun invoke(event: Boolean) {
    if (fragment.requireActivity() is BooleanCallback) {
      (fragment.requireActivity() as BooleanCallback).onFavoritesForSaleChanged(enabled = event)
    }
  }
}
