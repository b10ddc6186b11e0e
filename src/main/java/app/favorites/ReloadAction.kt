package app.favorites

/**
 * Retry callback: shows the loader first, then resets paging.
 */
class ReloadAction(private val fragment: FavoritesFragment) : () -> Unit {

  override operator fun invoke() {
    fragment.showLoading()
    fragment.resetPaging()
  }
}
