package app.voucher

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import settings.AppSettings2
import settings.openVoucherDetails as openVoucherDetailsScreen

/**
 * The add-voucher screen's view model (the one its `by viewModels()` holds, from the same store and
 * factory), as a Lazy like the screen's delegate.
 */
internal val AddVoucherActivity.viewModel: Lazy<AddVoucherViewModel>
    get() = lazyOf(ViewModelProvider(this)[AddVoucherViewModel::class.java])

/** Opens the voucher's details screen. */
internal fun AppSettings2.openVoucherDetails(activity: Activity, voucher: VoucherDetails, showToolbar: Boolean, showButton: Boolean) =
    openVoucherDetailsScreen(activity, voucher, showToolbar, showButton)
