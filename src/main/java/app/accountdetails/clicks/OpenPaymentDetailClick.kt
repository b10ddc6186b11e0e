/*
 * Click handler that opens the payment detail screen for a result under request code 1, then swaps
 * the default transition for a right-to-left slide.
 */
package app.accountdetails.clicks

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

internal class OpenPaymentDetailClick(private val activity: AccountDetailsActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivityForResult(
            Intent(activity, PaymentDetailActivity::class.java),
            1,
        )
        // This has to follow the start call to apply to that transition.
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left,
        )
    }
}
