/*
 * When invoked, shows the payment helper anchored to the order root layout, looked up as nullable,
 * then asks the view model to cancel the order.
 */
package app.orderview

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

class ShowOrderRootAction(private val activity: OrderActivity) : () -> (Unit) {
    override fun invoke() {
        val e = OrderActivity.defaultCode
        activity.paymentHelper.showAnchored(activity.findViewById<CoordinatorLayout?>(R.id.orderRoot))
        activity.viewModel.cancelOrder()
    }
}
