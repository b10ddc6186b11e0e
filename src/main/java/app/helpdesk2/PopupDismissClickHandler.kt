/*
 * On click, dismisses the popup and then runs its dismissListener if one was set.
 */
package app.helpdesk2

import android.view.View

class PopupDismissClickHandler(private val popup: ConfirmationPopup) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        popup.dismiss()
        val listener = popup.dismissListener
        if (listener != null) listener.run()
    }
}
