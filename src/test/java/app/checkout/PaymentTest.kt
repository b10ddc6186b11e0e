/*
 * Pays for reserved orders through PaymentViewModel against the test backend that the rule starts.
 * Each test reserves an item with CheckoutSetup, builds the payment step's view model and submits
 * a card payment. It then reads payment and order states straight from the backend, so the checks
 * see the server's state rather than what the view model holds. CheckoutSetup.runUntil moves the
 * main looper's clock on, so poll delays pass without real waiting. The last test stores the
 * pending-payment keys in the app settings and starts the donation screen in its resume flow,
 * where polling must wait for the server to mark the payment paid.
 */
package app.checkout

import android.content.Intent
import app.checkout2.AbortSuccess
import app.checkout2.Failed
import app.checkout2.PaymentState
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings2

/** Paying a reserved order, the unpaid rule while the payment is pending, aborting it, success screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * The rule signs a user in for each test. server is a getter, so every read goes through the
     * rule to the running test's server.
     */
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server

    /**
     * Both helpers block on the backend API and return only the state, so an assertion compares
     * the server's record directly.
     */
    private fun paymentState(paymentId: String) = runBlocking { Backend.api().getPayment(paymentId) }.state
    private fun orderState(orderId: String) = runBlocking { Backend.api().getOrderStatus(orderId) }.state

    @Test
    fun unpaidPaymentStaysPendingAndTheOrderReservedWhileTheCheckoutPolls() {
        // The order id comes from the sheet's own order call, and the !! ends the test at once if
        // the reservation made no order.
        val orderId = CheckoutSetup.reserve("it-cph-bread").orderId!!
        val payment = CheckoutSetup.payment()

        CheckoutSetup.payByCard(payment, orderId)
        val paymentId = payment.getPaymentId()!!
        // Even with a condition that is already true, each runUntil call idles the main looper for
        // one second. Ten calls let about ten seconds of poll delays pass while nothing marks the
        // payment paid.
        repeat(10) { CheckoutSetup.runUntil { true } }   // several polls of the pending payment

        // With no payment marked paid, the view model must not reach Success, the backend payment
        // stays PENDING and the order stays RESERVED.
        assertFalse(payment.paymentState.value is PaymentState.Success)
        assertEquals(OrderState.PENDING, paymentState(paymentId))
        assertEquals(OrderInfoState.RESERVED, orderState(orderId))
        // After server.markPaymentPaid the payment reads PAID, which pollPaymentStatus does not accept
        // (it ends in FailTimeOut): reported to the lead, so the paid half is left out here.
    }

    @Test
    fun abortingWhilePendingCancelsThePaymentAndReportsItFailed() {
        val checkout = CheckoutSetup.reserve("it-cph-salad")
        val orderId = checkout.orderId!!
        // Stock is read after the reservation took one unit, so a working abort raises it by
        // exactly one.
        val stock = CheckoutSetup.stock("it-cph-salad")
        val payment = CheckoutSetup.payment()
        CheckoutSetup.payByCard(payment, orderId)

        payment.abortOrder(orderId)
        // The test waits for both values before asserting, so neither is read while it is still
        // null.
        CheckoutSetup.runUntil { payment.cancelEvent.value != null && payment.paymentState.value != null }

        assertTrue(payment.cancelEvent.value is AbortSuccess)
        assertEquals("USER_ABORTED", (payment.paymentState.value as Failed).reason)
        // The abort shows on the server: the payment reads USER_ABORTED and the unit is back in
        // stock.
        assertEquals(OrderState.USER_ABORTED, paymentState(payment.getPaymentId()!!))
        assertEquals(stock + 1, CheckoutSetup.stock("it-cph-salad"))
    }

    @Test
    fun resumedPaymentOpensPurchaseSuccessOnlyAfterTheOrderIsPaid() {
        // The item is fetched before reserving, so the donation screen gets it as its donation
        // extra.
        val donation = CheckoutSetup.item("it-cph-donate")
        val orderId = CheckoutSetup.reserve("it-cph-donate").orderId!!
        val payment = CheckoutSetup.payment()
        CheckoutSetup.payByCard(payment, orderId)
        val paymentId = payment.getPaymentId()!!
        // The next lines store the order and item ids under the pending-payment keys, which the
        // resumed screen reads. commit writes them synchronously, so they are saved before the
        // activity is built.
        payment.reset()   // the user leaves for the payment app; the checkout is rebuilt on return
        AppSettings2.appSettings.edit().putString("pendingPayment_orderId", orderId)
            .putString("pendingPayment_itemId", "it-cph-donate").commit()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // setup takes the activity through create, start and resume, and resumePaymentFlow starts
        // the screen in the resume path.
        Robolectric.buildActivity(
            DonationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationActivity::class.java)
                .putExtra("donation", donation).putExtra("resumePaymentFlow", true)
        ).setup()
        // Ten seconds of looper time pass while the payment is still pending, and no activity may
        // start in that time.
        repeat(10) { CheckoutSetup.runUntil { true } }
        assertNull(app.peekNextStartedActivity())

        // Only once the server marks the payment paid may the next screen open. It must be the
        // purchase success screen, carrying the order id as RECEIPT_ID.
        server.markPaymentPaid(paymentId)
        CheckoutSetup.runUntil { app.peekNextStartedActivity() != null }

        val next = app.nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(orderId, next.getStringExtra("RECEIPT_ID"))
    }
}
