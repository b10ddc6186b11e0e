package settings

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

/**
 * Opens the detail screen of [voucher] (it loads the voucher by id), with or without its toolbar
 * and its action button.
 */
fun AppSettings2.openVoucherDetails(activity: Activity, voucher: VoucherDetails, showToolbar: Boolean, showButton: Boolean) {
    activity.startActivity(
        Intent(activity, VoucherDetailActivity::class.java)
            .putExtra("voucher_id", voucher.id)
            .putExtra("show_toolbar", showToolbar)
            .putExtra("show_button", showButton)
    )
}
