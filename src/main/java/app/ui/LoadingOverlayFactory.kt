/*
 * Lazy initializer that builds the checkout dialog's loading overlay from its context; throws if
 * the dialog has no context yet.
 */
package app.ui

internal class LoadingOverlayFactory(
    private val fragment: EmbeddedCheckoutDialog
):Function0<LoadingPopupWindow> {
    override fun invoke(): LoadingPopupWindow {
        val context = fragment.context

        return LoadingPopupWindow(context!!)
    }
}
