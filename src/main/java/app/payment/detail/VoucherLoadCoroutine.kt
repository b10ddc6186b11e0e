/*
 * Fetches vouchers through the activity's view model repository and hands the list to
 * populateActiveVouchers. Any throwable, including a null response or list hitting !!, is shown as
 * an error on the main thread.
 */
package app.payment.detail

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import app.util.showErrorOnMainThread

class VoucherLoadCoroutine(private val activity: PaymentDetailActivity) {

    suspend fun run() {
        try {
            val vouchers = activity.viewModel.voucherRepository.fetchVouchers()!!.vouchers!!
            PaymentDetailActivity.populateActiveVouchers(activity, vouchers)
        } catch (e: Throwable) {
            showErrorOnMainThread(activity, e)
        }
    }
}
