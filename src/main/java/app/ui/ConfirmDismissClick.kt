/*
 * Click handler that reports onDismiss to the listener first and only then dismisses the given
 * sheet.
 */
package app.ui

import android.view.View

class ConfirmDismissClick(
    private val listener: CvcBottomSheet.Listener,
    private val sheet: CvcBottomSheet,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onDismiss()
        sheet.dismiss()
    }
}
