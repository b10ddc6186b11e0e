/*
 * Enters voucher codes from the payment methods screen. An unknown code must show the
 * invalid-voucher error, keep the screen open and add nothing. A valid code must open its detail
 * screen and appear among the user's vouchers read from the backend.
 */
package com.app.tgtg.activities.tabmorestuff

import android.widget.EditText
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vouchers: a code entered from the payment methods screen; an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Lists the names of the vouchers the backend holds for the current user.
     */
    private fun heldVouchers() = runBlocking { Backend.api().listVouchers(VoucherListRequest(UserDataManager.getUser().userId)) }
        .vouchers.orEmpty().map { it.name }

    @Test
    fun unknownCodeIsRefusedAndAValidOneIsAddedAndShown() {
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Account details")
        MeUi.tap(MeUi.follow(AccountDetailsActivity::class.java), "Payment methods")
        val methods = MeUi.follow(PaymentDetailActivity::class.java)
        // The Add voucher row appears only after the screen has loaded, so the test waits before
        // tapping it.
        MeUi.waitFor { MeUi.withText(methods.window.decorView, "Add voucher") != null }
        MeUi.tap(methods, "Add voucher")
        val add = MeUi.follow(AddVoucherActivity::class.java)
        (add.binding.textField as EditText).setText("NOSUCH99")
        MeUi.tap(add.binding.continueButton)
        MeUi.waitFor { add.binding.errorView.isShown }
        assertEquals(add.getString(R.string.voucher_add_error_invalid_voucher), add.binding.errorView.text.toString())
        // After a refusal the screen stays open and the server holds no voucher.
        assertTrue(!add.isFinishing && heldVouchers().isEmpty())
        (add.binding.textField as EditText).setText("WELCOME10")
        // A valid code leads on to the voucher's detail screen.
        MeUi.tap(add.binding.continueButton)
        val detail = MeUi.follow(VoucherDetailActivity::class.java)
        MeUi.waitFor { MeUi.withText(detail.window.decorView, "Welcome bag") != null }
        assertTrue("voucher detail: ${MeUi.texts(detail)}", MeUi.texts(detail).any { it.contains("Welcome bag") })
        assertEquals(listOf("Welcome bag"), heldVouchers())
    }
}
