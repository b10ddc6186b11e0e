/*
 * Submits a voucher code through the repository on the activity's view model and reacts to the
 * returned state. On OK with details, it hides the keyboard, resets the user's voucher tooltip
 * flag, opens the voucher details and finishes the activity. Known failure states each show a
 * matching message, and any other state does nothing. Exceptions other than cancellation show a
 * generic busy-servers error.
 */
package app.voucher

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.voucher.AddVoucherState
import app.data.local.UserDataManager
import app.util.hideKeyboard
import app.common.AppSettings
import kotlin.coroutines.cancellation.CancellationException

class ContinueClickedCoroutine(
    private val activity: AddVoucherActivity,
    private val voucherCode: String,
) {
    suspend fun continueClicked() {
        try {
            val addVoucherResponse = activity.viewModel.value.voucherRepository.addVoucher(voucherCode)
            val resultCode = addVoucherResponse.state

            when(resultCode) {
                AddVoucherState.OK -> {
                    // An OK state without voucher details is treated as a server error and returns
                    // here, so the activity stays open.
                    val voucherDetails = addVoucherResponse.voucherDetails ?: kotlin.run {
                        activity.showMessage(R.string.generic_error_servers_are_busy)
                        return
                    }

                    activity.hideKeyboard()

                    val userId = UserDataManager.getUser().userId
                    // The key includes the user id, so only the current user's tooltip flag is
                    // reset to false.
                    AppSettings.usersettings.edit().putBoolean(userId + "_voucherToolTipHasBeenSeen", false).apply()

                    AppSettings.openVoucherDetails(activity, voucherDetails, false, true)
                    activity.finish()
                }

                AddVoucherState.EXPIRED -> {
                    activity.showMessage(R.string.voucher_add_error_expired_voucher)
                }

                AddVoucherState.NOT_VALID -> {
                    activity.showMessage(R.string.voucher_add_error_invalid_voucher)
                }

                AddVoucherState.NO_ITEMS_LEFT_IN_CAMPAIGN,
                AddVoucherState.NO_SEATS_LEFT -> {
                    activity.showMessage(R.string.voucher_add_error_no_seats_voucher)
                }

                AddVoucherState.USER_NOT_ELIGIBLE -> {
                    activity.showMessage(R.string.voucher_add_error_user_not_eligible)
                }

                else -> {
                    // Nothing
                }
            }
        }
        catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate; without it, a
            // cancelled request would show an error message.
            if (e is CancellationException) throw e
            activity.showMessage(R.string.generic_error_servers_are_busy)
        }
    }
}
