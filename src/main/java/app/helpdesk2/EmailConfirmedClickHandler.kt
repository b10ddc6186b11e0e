/*
 * Dismisses the popup on click, then posts k_2(2, popup) to run on the main thread 100 ms later.
 */
package app.helpdesk2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.k_2

class EmailConfirmedClickHandler(private val popup: ConfirmationPopup) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        popup.dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(k_2(2, popup), 100)
    }
}
