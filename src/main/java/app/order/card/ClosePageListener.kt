/*
 * Click handler that ignores the clicked view and calls openContactUs on the button's hosting
 * OrderActivity.
 */
package app.order.card

import android.view.View
import android.widget.Button
import com.app.tgtg.activities.orderview.OrderActivity

class ClosePageListener(val button: Button) : (View) -> Unit {

    /**
     * The button's context must be an OrderActivity, or the cast throws ClassCastException.
     */
    override fun invoke(p1: View) {
        (button.context as OrderActivity).openContactUs()
    }
}
