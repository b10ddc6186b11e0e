package app.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.createOrderCoroutine
import app.data.local.UserDataManager
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import android.content.Intent
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import org.junit.Assert.assertNotNull
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.adyen.checkout.components.StandIn
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.OrderState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.AppSettings2
import app.discover.Where
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** D1: reserving an item and paying for it from the item screen; a sold-out item and giving a reservation up, through the checkout's view model. */
@RunWith(RobolectricTestRunner::class)
class ReservationTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun tearDown() {
        runCatching { UserDataManager.removeUser() }   // clears the session, then fails on Robolectric's missing AndroidKeyStore
        server.stop()
    }

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); v.performClick(); settle() }
    private fun byId(root: View, name: String): View = root.findViewById(root.resources.getIdentifier(name, "id", "com.app.tgtg"))
    private fun withText(v: View, words: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == words -> generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), words) }
        else -> null
    }
    private fun sheet(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment)

    /** D1: item screen -> Reserve -> two on the sheet -> Pay -> Card -> the card's Pay; paid -> purchase success. */
    @Test
    fun reservingTwoOnTheSheetAndPayingByCardOpensPurchaseSuccess() {
        val before = CheckoutSetup.stock("it-cph-bread")
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
        CheckoutSetup.platformKeyStore()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppSettings2.openItemDetail(host, "it-cph-bread", null, "test")
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, app.nextStartedActivity).setup().get()
        settle(1500)
        tap(byId(item.window.decorView, "btnPositive"))
        val checkout = sheet(item, "CHECKOUT").dialog!!.window!!.decorView
        tap(byId(checkout, "ivIncreaseQuantity"))
        tap(withText(checkout, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        assertEquals(before - 2, CheckoutSetup.stock("it-cph-bread"))
        tap(withText(checkout, "Card")!!)   // the payment options list

        StandIn.setPaid(true)   // the card stand-in accepts the card
        val payment = sheet(item, "EmbeddedPaymentFragment") as CheckoutFragment
        tap(byId(payment.dialog!!.window!!.decorView, "btnPay"))
        CheckoutSetup.runUntil { payment.viewModel.getPaymentId() != null }
        val paymentId = payment.viewModel.getPaymentId()!!
        assertEquals(OrderState.PENDING, runBlocking { Backend.api().getPayment(paymentId) }.state)
        assertNull(app.peekNextStartedActivity())

        server.markPaymentPaid(paymentId)
        CheckoutSetup.runUntil { app.peekNextStartedActivity() != null }
        val success = app.nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component!!.className)
        val orderId = success.getStringExtra("RECEIPT_ID")!!
        assertEquals(OrderInfoState.PAID, runBlocking { Backend.api().getOrderStatus(orderId) }.state)
    }

    /** D1's mistake: more than are left by the time Pay is tapped -> the app's own error, no order. */
    @Test
    fun overTheStockTheSheetShowsTheAppsErrorAndReservesNothing() {
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppSettings2.openItemDetail(host, "it-cph-bread", null, "test")
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, app.nextStartedActivity).setup().get()
        settle(1500)
        tap(byId(item.window.decorView, "btnPositive"))
        val sheet = sheet(item, "CHECKOUT")
        repeat(2) { tap(byId(sheet.dialog!!.window!!.decorView, "ivIncreaseQuantity")) }
        runBlocking { Backend.api().createOrder("it-cph-bread", CreateOrderRequest(3)) }   // another buyer leaves 2
        tap(withText(sheet.dialog!!.window!!.decorView, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        val error = sheet.childFragmentManager.findFragmentByTag("error_view") as DialogFragment
        assertNotNull(withText(error.dialog!!.window!!.decorView, item.getString(R.string.reservation_error_description_insufficient_stock)))
        assertEquals(2, CheckoutSetup.stock("it-cph-bread"))
    }

    /** D3: the donation screen the Discover card opens -> Donate -> the sheet's Donate makes the donation order. */
    @Test
    fun donatingFromTheDonationScreenMakesTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DonationActivity::class.java)
            .putExtra("donation", CheckoutSetup.item("it-cph-donate"))
        val donation = Robolectric.buildActivity(DonationActivity::class.java, intent).setup().get()
        settle(1000)
        tap(withText(donation.window.decorView, donation.getString(R.string.checkout_view_donate_button))!!)
        settle(1500)
        val sheet = sheet(donation, "CHECKOUT").dialog!!.window!!.decorView
        assertNotNull(withText(sheet, "DKK40.00"))   // the three amounts
        tap(byId(sheet, "btnBuy"))
        settle(1500)
        assertEquals(999, CheckoutSetup.stock("it-cph-donate"))
    }

    /** D2: parcel detail -> Buy -> Continue -> the address form; an empty street is refused, a full address is set on the order. */
    @Test
    fun parcelBuyAsksForTheAddressAndSetsItOnTheOrder() {
        Backend.signIn(server, "ben@example.co.uk")
        Where.deviceAt(Where.LON_LAT, Where.LON_LNG)
        val intent = Intent(RuntimeEnvironment.getApplication(), ManufacturerItemDetailsActivity::class.java).putExtra("item_id", "it-lon-parcel")
        val detail = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, intent).setup().get()
        settle(1500)
        tap(byId(detail.window.decorView, "btnPositiveMnu"))
        val checkout = sheet(detail, "CHECKOUT") as CheckoutFragment2
        val continueText = detail.getString(R.string.mnu_checkout_address_continue_btn)
        tap(withText(checkout.dialog!!.window!!.decorView, continueText)!!)
        settle(1500)
        val form = sheet(detail, "Manufacture").dialog!!.window!!.decorView
        fun field(name: String, value: String) = (byId(form, name) as EditText).setText(value)
        field("etName", "Ben"); field("etCountryCode", "44"); field("etPhone", "7700900123")
        field("etAddressOne", ""); field("etCity", "London"); field("etPostalCode", "SE10 9NN")
        tap(withText(form, continueText)!!)
        assertNotNull((byId(form, "tilAddressOne") as TextInputLayout).error)
        field("etAddressOne", "1 Park Row")
        tap(withText(form, continueText)!!)
        settle(1500)
        val order = runBlocking { Backend.api().getOrder(checkout.viewModel.orderId!!) }
        assertEquals("1 Park Row", order.order?.userAddress?.address1)
    }

    @Test
    fun soldOutItemIsRefusedAndNoOrderIsMade() {
        val checkout = CheckoutSetup.checkout("it-cph-lunch")

        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.screenState.value != null || checkout.errorEvent.value != null }

        assertEquals(CreateOrderState.SOLD_OUT, checkout.screenState.value)
        assertNull(checkout.orderId)
        assertEquals(0, CheckoutSetup.stock("it-cph-lunch"))
    }

    @Test
    fun cancellingTheReservationAbortsItAndGivesTheStockBack() {
        val before = CheckoutSetup.stock("it-cph-salad")
        val checkout = CheckoutSetup.checkout("it-cph-salad")
        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.paymentAvailable.value != null }
        val orderId = checkout.orderId!!
        assertEquals(before - 1, CheckoutSetup.stock("it-cph-salad"))

        checkout.cancelOrder()
        CheckoutSetup.runUntil { checkout.cancelOrderState.value != null || checkout.errorEvent.value != null }

        assertEquals(AbortState.SUCCESS, checkout.cancelOrderState.value)
        assertNull(checkout.orderId)
        assertEquals(before, CheckoutSetup.stock("it-cph-salad"))
        assertEquals(OrderInfoState.USER_ABORTED, runBlocking { Backend.api().getOrderStatus(orderId) }.state)
    }
}
