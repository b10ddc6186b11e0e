/*
 * Click handler that sends any view click to the voucher detail screen's back-press dispatcher.
 */
package app.ui.voucherdetail

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity

class BackButtonClickHandler(private val activity: VoucherDetailActivity) : (View) -> Unit {
    override fun invoke(v: View) = activity.onBackPressedDispatcher.onBackPressed()
}
