/*
 * Click handler that passes the loaded voucher's terms link to AppSettings2.openWebPage under the
 * "termsAndConditions" key with the terms title.
 */
package app.ui.voucherdetail

import android.view.View
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity

/** Opens terms & conditions in a web page. */
class TermsLinkClickHandler(private val activity: VoucherDetailActivity) : (View) -> Unit {
    /**
     * Does nothing until the voucher details are loaded, or when they carry no terms link.
     */
    override fun invoke(v: View) {
        // Open terms in WebView
        activity.voucherDetails?.termsLink?.let { link ->
            AppSettings2.openWebPage(
                activity,
                "termsAndConditions",
                link,
                R.string.webview_terms_and_condition_title,
                false
            )
        }
    }
}
