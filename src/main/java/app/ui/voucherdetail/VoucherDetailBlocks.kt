package app.ui.voucherdetail

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import kotlinx.coroutines.CoroutineScope

/** The screen's view model, for the helpers of this package. */
fun VoucherDetailActivity.getViewModel(): VoucherDetailViewModel = voucherDetailViewModel

/** Coroutine block that loads the filtered stores of an already known [voucher]. */
fun StoreFiltersSuspendLambda(activity: VoucherDetailActivity, voucher: VoucherDetails): suspend CoroutineScope.() -> Unit =
    { activity.loadStoreFilters(voucher) }

/** Coroutine block that fetches and renders the voucher [voucherId] (then its filtered stores). */
fun VoucherDetailsSuspendLambda(activity: VoucherDetailActivity, voucherId: String): suspend CoroutineScope.() -> Unit =
    { activity.loadVoucherDetails(voucherId) }
