/*
 * Bridges OrderRedeemer's redeem callback to the order activity: each onRedeem asks the view model
 * to redeem the order.
 */
package app.orderview

import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderRedeemer

class OrderRedeemerListener(private val activity: OrderActivity): OrderRedeemer.RedeemListener {
    override fun onRedeem() {
        val e = OrderActivity.defaultCode
        activity.viewModel.redeemOrder()
    }
}
