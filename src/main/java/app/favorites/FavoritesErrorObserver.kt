/*
 * Passes UiActions to the fragment's error display, swapping any SecondaryCallbackAction for one
 * whose callback is a ReloadAction on this same fragment.
 */
package app.favorites

import app.model.UiAction

class FavoritesErrorObserver(private val fragment: FavoritesFragment) :
  (UiAction) -> Unit {

  override operator fun invoke(error: UiAction) {
    if (error is UiAction.SecondaryCallbackAction) {
      fragment.showError(UiAction.SecondaryCallbackAction(ReloadAction(fragment)))
    } else {
      fragment.showError(error)
    }
  }
}
