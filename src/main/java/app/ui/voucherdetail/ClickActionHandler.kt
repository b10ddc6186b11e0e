/*
 * Click handler that calls AppSettings2.logout with the voucher detail activity, whichever view
 * was clicked.
 */
package app.ui.voucherdetail

import android.view.View
import settings.AppSettings2
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity

class ClickActionHandler(private val activity: VoucherDetailActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        AppSettings2.logout(activity)
    }
}
