/*
 * Shows contextHelper's anchored indicator only while loading, visible and on page 0; otherwise
 * hides it.
 */
package app.favorites

class FavoritesProgressObserver(private val fragment: FavoritesFragment) :
  (Boolean) -> Unit {

  override operator fun invoke(event: Boolean) {
    if (event && fragment.isVisible && fragment.viewModel.currentPage == 0) {
      fragment.contextHelper.value.showAnchored(fragment.view)
    } else {
      fragment.contextHelper.value.hide()
    }
  }
}
