package app.ui.voucherdetail

import app.util.showErrorOnMainThread
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.FilterType

/** Fetches the voucher details, renders them and, unless the voucher has no filter, loads its filtered stores. */
suspend fun VoucherDetailActivity.loadVoucherDetails(voucherId: String) {
    try {
        val vm = getViewModel()
        val details = vm.voucherRepository.getVoucherDetails(voucherId)
        // Details render before the filter request, so they stay visible even if that request
        // fails.
        renderDetails(details) // method on the Activity
        // Vouchers with no filter skip the second request, so filteredStores is never set for
        // them.
        if (details.filterType == FilterType.NONE) return
        val filters = getViewModel().voucherRepository.getVoucherFilters(voucherId)
        when (details.filterType) {
            FilterType.WHITELIST -> filteredStores = filters.whitelist
            FilterType.BLACKLIST -> filteredStores = filters.blacklist
            else -> {}
        }
    } catch (e: Throwable) {
        // This catch covers both requests and rendering.
        showErrorOnMainThread(this, e)
    }
}
