/*
 * Click handler that forwards to the redeemer's redeem listener and does nothing when none is set.
 */
package app.orderview

import android.view.View
import com.app.tgtg.activities.orderview.OrderRedeemer
import kotlin.jvm.internal.Lambda

class RedeemClickAction(private val redeemer: OrderRedeemer) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        redeemer.redeemListener?.onRedeem()
    }
}
