/*
 * Click listener that sends the purchase success screen to its destinations through
 * goToDestinations.
 */
package app.purchase.share

import android.view.View
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

class PurchaseActivityClickC(val activity: PurchaseSuccessActivity): (View) -> Unit {
    override fun invoke(view: View) {
        activity.goToDestinations()
    }
}
