/*
 * Like BackPressAction, invoking it sends a back press through the payment screen's dispatcher.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

class BackPressAltAction(
    private val activity: PaymentDetailActivity) : Function0<Unit> {
        override fun invoke() {
    activity.onBackPressedDispatcher.onBackPressed()
}
}
