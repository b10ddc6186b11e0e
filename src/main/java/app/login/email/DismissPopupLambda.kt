/*
 * Click handler that dismisses the given popup, ignoring which view was clicked.
 */
package app.login.email

import android.view.View
import android.widget.PopupWindow

class DismissPopupLambda(private val window: PopupWindow) : (View) -> Unit {
    override fun invoke(view: View) {
        window.dismiss()
    }
}
