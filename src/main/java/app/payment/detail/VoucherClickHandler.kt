/*
 * Handles taps on voucher list items by opening the voucher detail screen for that voucher. The
 * screen opens with the toolbar shown, the button hidden and a slide animation.
 */
package app.payment.detail

import android.content.Intent
import android.view.View
import app.voucher.list.VoucherListItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.mikepenz.fastadapter.IAdapter

/**
 * The parameters follow FastAdapter's click listener order: view, adapter, item, position.
 */
class VoucherClickHandler(private val activity: PaymentDetailActivity) : (View, IAdapter<VoucherListItem>, VoucherListItem, Int) -> Unit {
    override fun invoke(
        view: View,
        fastAdapter: IAdapter<VoucherListItem>,
        item: VoucherListItem,
        position: Int,
    ) {
        // navigate to voucher
        val voucher = item.voucher

        Intent(activity, VoucherDetailActivity::class.java).also {
            it.putExtra("voucher_id", voucher.id)
            it.putExtra("show_toolbar", true)
            it.putExtra("show_button", false)
            activity.startActivity(it)
            // This is called right after startActivity so the slide animation applies to this
            // launch.
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,  R.anim.slide_out_from_right_to_left)
        }
    }
}
