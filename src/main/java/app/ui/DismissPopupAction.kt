/*
 * Dismisses the owner's popup window; popup must already be set.
 */
package app.ui

class DismissPopupAction(private val owner: ServerPickerPopup) : () -> Unit {
    override fun invoke() {
        val popup = owner.popup!!
        popup.dismiss()
    }
}
