/*
 * Click handler that calls the listener's onDismiss first and then dismisses the CVC bottom sheet.
 */
package app.ui

import android.view.View

class CancelDismissClick(
    private val listener: CvcBottomSheet.Listener,
    private val sheet: CvcBottomSheet,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onDismiss()
        sheet.dismiss()
    }
}
