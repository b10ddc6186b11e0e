/*
 * Dismisses the popup on click, then posts v1_2(4, popup) to run on the main thread 300 ms later.
 */
package app.helpdesk2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.v1_2

class ThanksClickHandler(private val popup: ConfirmationPopup) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        popup.dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(v1_2(4, popup), 300)
    }
}
