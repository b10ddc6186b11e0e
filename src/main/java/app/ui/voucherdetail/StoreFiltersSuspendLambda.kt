/*
 * Fetches a voucher's store filters and saves the whitelist or blacklist, chosen by its filter
 * type, on the activity; any failure is reported on the main thread.
 */
package app.ui.voucherdetail

import app.util.showErrorOnMainThread
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

suspend fun VoucherDetailActivity.loadStoreFilters(details: VoucherDetails) {
    try {
        // A null details.id throws here, and the catch below reports it like a fetch error.
        val filters = getViewModel().voucherRepository.getVoucherFilters(details.id!!)
        // For NONE or any other type, filteredStores keeps its old value.
        when (details.filterType) {
            FilterType.WHITELIST -> filteredStores = filters.whitelist
            FilterType.BLACKLIST -> filteredStores = filters.blacklist
            else -> {}
        }
    } catch (e: Throwable) {
        showErrorOnMainThread(this, e)
    }
}
