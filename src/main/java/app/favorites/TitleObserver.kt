/*
 * Shows a title string in the fragment's empty-state text view.
 */
package app.favorites

class TitleObserver(private val fragment: FavoritesFragment) : (String) -> Unit {

  override operator fun invoke(title: String) {
    fragment.binding!!.emptyText.text = title
  }
}
