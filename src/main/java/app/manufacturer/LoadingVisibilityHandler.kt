/*
 * Shows the anchored loading popup only for a visible fragment still on page zero, and hides it in
 * every other case.
 */
package app.manufacturer

internal class LoadingVisibilityHandler(private val fragment: ManufacturerFragment) :
    (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        with(fragment) {
            if (show && isVisible && viewModel.currentPage == 0) {
                loadingPopup.showAnchored(view)
            } else {
                loadingPopup.hide()
            }
        }
    }

}
