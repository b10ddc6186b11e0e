package com.app.tgtg.activities.tabmorestuff

import android.view.View
import android.widget.EditText
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.testing.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** G9: adding a voucher code on the add-voucher screen; the payment methods screen lists it. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun stop() {
        // The user and tokens are cleared before removeUser reaches the AndroidKeyStore, which
        // Robolectric does not provide.
        runCatching { UserDataManager.removeUser() }
        server.stop()
    }

    private fun enter(code: String): AddVoucherActivity {
        val screen = Robolectric.buildActivity(AddVoucherActivity::class.java).setup().get()
        val binding = screen.binding
        (binding.textField as EditText).setText(code)
        binding.continueButton.performClick()
        return screen
    }

    /** The vouchers the payment methods screen lists. */
    private fun vouchers(): List<String?> {
        val screen = Robolectric.buildActivity(PaymentDetailActivity::class.java).setup().get()
        Backend.idleUntil { screen.viewModel.vouchersLiveData.value != null }
        return screen.viewModel.vouchersLiveData.value!!.map { it.name }
    }

    @Test
    fun addedCodeOpensItsDetailsAndIsListed() {
        val screen = enter("WELCOME10")
        Backend.idleUntil { screen.isFinishing }
        assertEquals(VoucherDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(listOf("Welcome bag"), vouchers())
    }

    @Test
    fun unknownCodeShowsInvalidAndAddsNothing() {
        val screen = enter("NOSUCHCODE")
        Backend.idleUntil { screen.binding.errorView.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.voucher_add_error_invalid_voucher), screen.binding.errorView.text.toString())
        assertTrue(!screen.isFinishing)
        assertEquals(emptyList<String>(), vouchers())
    }
}
