/*
 * Turns a call into a back press on the payment screen, which that screen's registered callback
 * handles.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

class BackPressAction(
    private val activity: PaymentDetailActivity) : Function0<Unit> {
        override fun invoke() {
    activity.onBackPressedDispatcher.onBackPressed()
}
}
