/*
 * Shows an alert for the first ACTIVE voucher only, with an action that opens its details, and
 * records in the caller's shownAlert flag that an alert appeared; it returns without changes when
 * there is no voucher response.
 */
package app.main

import com.app.tgtg.model.remote.voucher.VoucherState
import kotlin.jvm.internal.Ref

suspend fun MainPresenter2.checkVouchers(shownAlert: Ref.BooleanRef) {
    val response = accountService.getVouchers() ?: return
    response.vouchers!!.forEach { voucher ->
        if (voucher.state == VoucherState.ACTIVE) {
            val details = accountService.getVoucherDetails(voucher.id!!)
            view.showAlert(details.name ?: "", details.shortDescription ?: "") {
                navigator.showVoucherDetails(details)
            }
            shownAlert.element = true
            return
        }
    }
}
