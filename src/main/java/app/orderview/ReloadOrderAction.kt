/*
 * Click handler that ignores the clicked view and collapses the order activity's bottom sheet.
 */
package app.orderview

import android.view.View
import com.app.tgtg.activities.orderview.OrderActivity

class ReloadOrderAction(private val activity: OrderActivity): (View) -> (Unit) {
    override fun invoke(it: View) {
        val e = OrderActivity.defaultCode
        activity.collapseBottomSheet()
    }
}
