/*
 * Click handler that ignores the clicked view and calls the activity's collectOrder.
 */
package app.orderview

import android.view.View
import com.app.tgtg.activities.orderview.OrderActivity

class RefreshOrderAction(private val activity: OrderActivity): (View) -> (Unit) {
    override fun invoke(it: View) {
        activity.collectOrder()
    }
}
