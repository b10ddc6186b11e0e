/*
 * Exercises reserving and paying end to end on Robolectric against the test backend. Most tests
 * open the item screen through the app's own opener, tap through the checkout sheet and the
 * embedded payment form by view id name or by visible text, and then check stock, order and
 * payment state on the backend and which activity started next. The card component's outcome is
 * set through StandIn.setPaid, which is reset after each test. The last two tests skip the screens
 * and drive EmbeddedCheckoutViewModel from CheckoutSetup to cover a sold-out item and giving a
 * reservation up.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.createOrderCoroutine
import app.data.local.UserDataManager
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.hardware.biometrics.BiometricManager
import com.app.tgtg.testing.MeUi
import extensions.createPaymentMethodsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity
import com.app.tgtg.activities.postpurchase.phone.DrareFenActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import org.robolectric.shadows.ShadowToast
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
import org.robolectric.RobolectricTestRunner

/** Reserving an item and paying for it from the item screen; a sold-out item and giving a reservation up, through the checkout's view model. */
@RunWith(RobolectricTestRunner::class)
class ReservationTest {
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server

    /**
     * Sets the card outcome back to not paid, so a test that accepted a card does not make the
     * next test's card accepted too.
     */
    @After
    fun tearDown() {
        StandIn.setPaid(false)
    }

    /**
     * app is the application's shadow, used to peek at or take the activities that were started.
     * settle waits the given number of milliseconds through Screens.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private fun settle(ms: Long = 500) = Screens.settle(ms)
    private fun tap(v: View) = Screens.tap(v)
    /**
     * Resolves the id by its resource name in the app's package at run time, so the tests need no
     * generated id fields.
     */
    private fun byId(root: View, name: String): View = root.findViewById(root.resources.getIdentifier(name, "id", "com.app.tgtg"))
    /**
     * Returns the first TextView whose whole text equals words, or null when there is none.
     */
    private fun withText(v: View, words: String): View? = Screens.find(v) { it is TextView && it.text.toString() == words }
    /**
     * The cast fails the test if no fragment has that tag, so each call also checks that the sheet
     * is open.
     */
    private fun sheet(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment)

    /** Copenhagen, the platform key store: the item screen opened as the app opens it, its Reserve tapped. */
    private fun reserveFromItemScreen(itemId: String): ItemViewActivity {
        // Moves the device to Where's Copenhagen coordinates and installs the keystore provider
        // before any screen builds a key store cipher.
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
        CheckoutSetup.platformKeyStore()
        // A bare host activity serves only as the context that openItemDetail starts from. The
        // item screen is then built from the intent that was started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppSettings2.openItemDetail(host, itemId, null, "test")
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, app.nextStartedActivity).setup().get()
        // Waits long enough for the item to load, then taps btnPositive, the Reserve button, which
        // opens the CHECKOUT sheet.
        settle(1500)
        tap(byId(item.window.decorView, "btnPositive"))
        tap(byId(sheet(item, "CHECKOUT").dialog!!.window!!.decorView, "btnAllergensPositive"))   // the notes' Got it: the pay step
        return item
    }

    /** Item screen -> Reserve -> two on the sheet -> Pay -> Card -> the card's Pay; paid -> purchase success. */
    @Test
    fun reservingTwoOnTheSheetAndPayingByCardOpensPurchaseSuccess() {
        // Stock is read before any screen opens, so the two reserved units show as a drop of
        // exactly two.
        val before = CheckoutSetup.stock("it-cph-bread")
        val item = reserveFromItemScreen("it-cph-bread")
        val checkout = sheet(item, "CHECKOUT").dialog!!.window!!.decorView
        // One tap on increase raises the default quantity of one to two, and the buy button then
        // creates the order for both.
        tap(byId(checkout, "ivIncreaseQuantity"))
        tap(withText(checkout, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        assertEquals(before - 2, CheckoutSetup.stock("it-cph-bread"))
        StandIn.setPaid(true)   // the card stand-in's card is accepted
        tap(withText(checkout, "Card")!!)   // the payment options list

        // The payment form is its own dialog fragment. Its view model holds the payment id once
        // the Pay request has been answered.
        val payment = sheet(item, "EmbeddedPaymentFragment") as CheckoutFragment
        tap(byId(payment.dialog!!.window!!.decorView, "btnPay"))
        CheckoutSetup.runUntil { payment.viewModel.getPaymentId() != null }
        val paymentId = payment.viewModel.getPaymentId()!!
        // Right after Pay the backend payment is still PENDING, and no next screen may open until
        // it is paid.
        assertEquals(OrderState.PENDING, runBlocking { Backend.api().getPayment(paymentId) }.state)
        assertNull(app.peekNextStartedActivity())

        server.markPaymentPaid(paymentId)
        CheckoutSetup.runUntil { app.peekNextStartedActivity() != null }
        val success = app.nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component!!.className)
        // The order id comes from the success intent's RECEIPT_ID and must read PAID on the
        // server.
        val orderId = success.getStringExtra("RECEIPT_ID")!!
        assertEquals(OrderInfoState.PAID, runBlocking { Backend.api().getOrderStatus(orderId) }.state)

        // The success screen's generic share button starts the chooser with the item's share link
        val screen = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, success).setup().get()
        settle(1000)
        // The last child of sharingLayout is taken as the generic share button. Its chooser wraps
        // a send intent, whose EXTRA_TEXT is checked against the item's share link.
        val share = byId(screen.window.decorView, "sharingLayout") as ViewGroup
        tap(share.getChildAt(share.childCount - 1))
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://share.app.example/item/it-cph-bread",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Card saved: on a device with strong biometrics the saved card is offered for biometric payment; yes keeps it for that and completes the purchase. */
    @Test
    fun aCardSavedWhilePayingIsOfferedForBiometricPayment() {
        // The biometric manager's shadow reports that strong biometrics can authenticate, the
        // condition under which the offer is expected.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .apply { setCanAuthenticate(true); setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG) }
        val item = reserveFromItemScreen("it-cph-bread")
        tap(withText(sheet(item, "CHECKOUT").dialog!!.window!!.decorView, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        StandIn.setPaid(true)
        tap(withText(sheet(item, "CHECKOUT").dialog!!.window!!.decorView, "Card")!!)
        val payment = sheet(item, "EmbeddedPaymentFragment") as CheckoutFragment
        // saveCheckbox is ticked before Pay so the card is saved with the payment, and the
        // biometric offer is about that saved card.
        tap(byId(payment.dialog!!.window!!.decorView, "saveCheckbox"))
        tap(byId(payment.dialog!!.window!!.decorView, "btnPay"))
        CheckoutSetup.runUntil { payment.viewModel.getPaymentId() != null }
        server.markPaymentPaid(payment.viewModel.getPaymentId()!!)
        // Once the payment is paid, the offer must appear as a popup before any activity starts.
        // The popup texts are the assertion's message, so a failure shows what did appear.
        CheckoutSetup.runUntil { MeUi.popupTexts().isNotEmpty() }
        assertTrue(MeUi.popupTexts().toString(), MeUi.popupTexts().contains(item.getString(R.string.checkout_enble_biometrics_title)))
        assertNull(app.peekNextStartedActivity())

        // Answering yes lets the flow go on to purchase success. The card identifiers the backend
        // lists as saved must then equal those the settings keep for biometric payment.
        MeUi.tapPopup(item.getString(R.string.checkout_enble_biometrics_btn_yes))
        CheckoutSetup.runUntil { app.peekNextStartedActivity() != null }
        assertEquals(PurchaseSuccessActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val saved = runBlocking { Backend.api().getPaymentMethods(createPaymentMethodsRequest()) }.paymentMethods!!.mapNotNull { it.cardIdentifier }
        assertEquals(saved, settings.AppSettings2.getBiometricCardIdentifiers())
    }

    /** Vouchers: the user's Welcome bag voucher, chosen on the options list, pays the order at once. */
    @Test
    fun aVoucherChosenOnTheSheetPaysTheOrder() {
        // The voucher is added to the signed-in user on the backend before any screen opens, so
        // the sheet loads it with the payment methods.
        runBlocking { Backend.api().addVoucher(AddVoucherRequest("WELCOME10", UserDataManager.getUser().userId)) }
        val item = reserveFromItemScreen("it-cph-bread")
        val checkout = sheet(item, "CHECKOUT").dialog!!.window!!.decorView
        tap(withText(checkout, "Pay with Welcome bag")!!)   // the voucher is the sheet's default method
        CheckoutSetup.runUntil { app.peekNextStartedActivity() != null }
        val success = app.nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component!!.className)
        assertEquals(OrderInfoState.PAID, runBlocking { Backend.api().getOrderStatus(success.getStringExtra("RECEIPT_ID")!!) }.state)
        // single fails unless the user holds exactly one voucher, and itemsLeft at 0 shows that
        // this order used it up.
        val voucher = runBlocking { Backend.api().listVouchers(VoucherListRequest(UserDataManager.getUser().userId)) }.vouchers!!.single()
        assertEquals(0, voucher.itemsLeft)

        // The success screen's continue -> the order e-mail explanation -> the e-mail prompt sends the receipt there
        val screen = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, success).setup().get()
        settle(1000)
        // Each next screen is built from the intent the previous one started: the success screen's
        // btnPositive leads to the e-mail explanation, whose yes leads to the e-mail prompt.
        tap(byId(screen.window.decorView, "btnPositive"))
        val explanation = Robolectric.buildActivity(EmailExplanationActivity::class.java, app.nextStartedActivity).setup().get()
        tap(withText(explanation.window.decorView, explanation.getString(R.string.email_order_opt_in_btn_yes))!!)
        val prompt = Robolectric.buildActivity(EmailPromptActivity::class.java, app.nextStartedActivity).setup().get()
        settle(1000)
        val email = byId(prompt.window.decorView, "emailInput") as EditText
        assertTrue("the e-mail field takes no typing", email.isFocusableInTouchMode)
        // The address that is typed and sent must be stored as the order's confirmation e-mail on
        // the backend. With no phone on the user, the phone explanation follows.
        email.setText("anna.receipts@example.com")
        tap(withText(prompt.window.decorView, prompt.getString(R.string.postpurchase_email_prompt_send_button))!!)
        settle(1000)
        val orderId = success.getStringExtra("RECEIPT_ID")!!
        assertEquals("anna.receipts@example.com", runBlocking { Backend.api().getOrder(orderId) }.order?.confirmationEmail)
        assertEquals(PhoneExplanationActivity::class.java.name, app.nextStartedActivity?.component?.className)   // Anna has no phone yet
    }

    /** Declined: the stand-in's card is refused at authorisation -> the app's own failure; the order stays unpaid. */
    @Test
    fun aDeclinedCardShowsTheAppsFailureAndTheOrderStaysUnpaid() {
        val item = reserveFromItemScreen("it-cph-salad")
        // The sheet is cast to CheckoutFragment2 so that its view model's order id can be read at
        // the end.
        val checkout = sheet(item, "CHECKOUT") as CheckoutFragment2
        tap(withText(checkout.dialog!!.window!!.decorView, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        tap(withText(checkout.dialog!!.window!!.decorView, "Card")!!)
        val form = sheet(item, "EmbeddedPaymentFragment") as CheckoutFragment
        val pay = byId(form.dialog!!.window!!.decorView, "btnPay")
        // Pay must be enabled and the loading popup closed before the tap, so the tap reaches the
        // form.
        assertTrue(pay.isEnabled)
        assertFalse("the opening's loading overlay still covers the form", form.loadingPopup!!.isShowing)
        // The paid flag is still false, so the card is refused. The app's generic error toast must
        // show, no screen may open, and the order must still be RESERVED.
        tap(pay)
        CheckoutSetup.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(item.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        assertNull(app.peekNextStartedActivity())
        assertEquals(OrderInfoState.RESERVED, runBlocking { Backend.api().getOrderStatus(checkout.viewModel.orderId!!) }.state)
    }

    /** The connection is lost before Pay: the pay request fails -> the app's own failure, and Pay can be tapped again. */
    @Test
    fun aPayRequestThatCannotBeSentShowsTheAppsFailure() {
        val item = reserveFromItemScreen("it-cph-salad")
        val checkout = sheet(item, "CHECKOUT").dialog!!.window!!.decorView
        tap(withText(checkout, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        tap(withText(checkout, "Card")!!)
        val pay = byId(sheet(item, "EmbeddedPaymentFragment").dialog!!.window!!.decorView, "btnPay")
        // Stopping the server after the form is open makes only the pay request fail. Pay still
        // being enabled afterwards shows it can be tapped again.
        server.stop()
        tap(pay)
        CheckoutSetup.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(item.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        assertTrue(pay.isEnabled)
    }

    /** D5's phone step, opened as the queue after a purchase opens it: the number typed reaches the user on the server. */
    @Test
    fun thePhoneStepSavesTheNumberAndOpensTheNextStep() {
        // The intent carries a receipt id and the queue of remaining post-purchase steps. The
        // phone form is opened from the explanation's positive button, and after saving,
        // SolleTiaActivity must be the next activity started.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneExplanationActivity::class.java).putExtra("RECEIPT_ID", "ord-1")
            .putStringArrayListExtra("DESTINATIONS", arrayListOf("PHONE_EXPLANATION", "NOTIFICATION_EXPLANATION"))
        val explanation = Robolectric.buildActivity(PhoneExplanationActivity::class.java, intent).setup().get()
        tap(withText(explanation.window.decorView, explanation.getString(R.string.phone_explanation_positive_button))!!)
        val phone = Robolectric.buildActivity(DrareFenActivity::class.java, app.nextStartedActivity).setup().get()
        settle(1000)
        (byId(phone.window.decorView, "etPhonePrefix") as EditText).setText("+45")
        (byId(phone.window.decorView, "etPhoneNumber") as EditText).setText("12345678")
        tap(withText(phone.window.decorView, phone.getString(R.string.postpurchase_phone_prompt_save_button))!!)
        settle(1000)
        val user = runBlocking { Backend.api().getUserData() }
        assertEquals("+45 12345678", "${user.dialCode} ${user.mobile}")
        assertEquals(SolleTiaActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }

    /** D1's mistake: more than are left by the time Pay is tapped -> the app's own error, no order. */
    @Test
    fun overTheStockTheSheetShowsTheAppsErrorAndReservesNothing() {
        val item = reserveFromItemScreen("it-cph-bread")
        val sheet = sheet(item, "CHECKOUT")
        // Two increases set the quantity to three. The separate backend order for three then
        // leaves two, so buying asks for more than remain.
        repeat(2) { tap(byId(sheet.dialog!!.window!!.decorView, "ivIncreaseQuantity")) }
        runBlocking { Backend.api().createOrder("it-cph-bread", CreateOrderRequest(3)) }   // another buyer leaves 2
        tap(withText(sheet.dialog!!.window!!.decorView, item.getString(R.string.checkout_view_buy_button))!!)
        settle(1500)
        // The refusal shows as a dialog fragment tagged error_view in the sheet's child fragment
        // manager. Stock still reading 2 shows that no order for three was made.
        val error = sheet.childFragmentManager.findFragmentByTag("error_view") as DialogFragment
        assertNotNull(withText(error.dialog!!.window!!.decorView, item.getString(R.string.reservation_error_description_insufficient_stock)))
        assertEquals(2, CheckoutSetup.stock("it-cph-bread"))
    }

    /** The donation screen the Discover card opens -> Donate -> the sheet's Donate makes the donation order. */
    @Test
    fun donatingFromTheDonationScreenMakesTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DonationActivity::class.java)
            .putExtra("donation", CheckoutSetup.item("it-cph-donate"))
        val donation = Robolectric.buildActivity(DonationActivity::class.java, intent).setup().get()
        settle(1000)
        tap(withText(donation.window.decorView, donation.getString(R.string.checkout_view_donate_button))!!)
        settle(1500)
        val sheet = sheet(donation, "CHECKOUT").dialog!!.window!!.decorView
        // Finding the text DKK40.00 checks that the amounts loaded. btnBuy then makes the donation
        // order, after which the item's stock must read 999.
        assertNotNull(withText(sheet, "DKK40.00"))   // the three amounts
        tap(byId(sheet, "btnBuy"))
        settle(1500)
        assertEquals(999, CheckoutSetup.stock("it-cph-donate"))
    }

    /** Parcel detail -> Buy -> Continue -> the address form; an empty street is refused, a full address is set on the order. */
    @Test
    fun parcelBuyAsksForTheAddressAndSetsItOnTheOrder() {
        // Signs a second user in and moves the device to Where's London coordinates before the
        // parcel detail screen opens.
        Backend.signIn(server, "ben@example.co.uk")
        Where.deviceAt(Where.LON_LAT, Where.LON_LNG)
        val intent = Intent(RuntimeEnvironment.getApplication(), ManufacturerItemDetailsActivity::class.java).putExtra("item_id", "it-lon-parcel")
        val detail = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, intent).setup().get()
        settle(1500)
        tap(byId(detail.window.decorView, "btnPositiveMnu"))
        val checkout = sheet(detail, "CHECKOUT") as CheckoutFragment2
        tap(byId(checkout.dialog!!.window!!.decorView, "btnAllergensPositive"))
        val continueText = detail.getString(R.string.mnu_checkout_address_continue_btn)
        tap(withText(checkout.dialog!!.window!!.decorView, continueText)!!)
        settle(1500)
        val form = sheet(detail, "Manufacture").dialog!!.window!!.decorView
        // Sets one EditText of the address form, found by its id name.
        fun field(name: String, value: String) = (byId(form, name) as EditText).setText(value)
        field("etName", "Ben"); field("etCountryCode", "44"); field("etPhone", "7700900123")
        // With the first address line empty, Continue must set an error on its TextInputLayout.
        // After that line is filled, Continue submits, and the order's userAddress.address1 on the
        // backend must match what was typed.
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
        // Only the view model is built for this item. The order call runs in the view model's
        // scope while runUntil idles the looper until either a screen state or an error arrives.
        val checkout = CheckoutSetup.checkout("it-cph-lunch")

        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.screenState.value != null || checkout.errorEvent.value != null }

        // SOLD_OUT as the screen state, no order id and stock still 0 show that the refusal
        // reserved nothing.
        assertEquals(CreateOrderState.SOLD_OUT, checkout.screenState.value)
        assertNull(checkout.orderId)
        assertEquals(0, CheckoutSetup.stock("it-cph-lunch"))
    }

    @Test
    fun cancellingTheReservationAbortsItAndGivesTheStockBack() {
        val before = CheckoutSetup.stock("it-cph-salad")
        val checkout = CheckoutSetup.checkout("it-cph-salad")
        // Reserving one unit lowers stock by one. For example, a stock of 5 before the call reads
        // 4 once paymentAvailable is set.
        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.paymentAvailable.value != null }
        val orderId = checkout.orderId!!
        assertEquals(before - 1, CheckoutSetup.stock("it-cph-salad"))

        checkout.cancelOrder()
        // The test waits for either the cancel state or an error, so the assertion below reports
        // which one arrived.
        CheckoutSetup.runUntil { checkout.cancelOrderState.value != null || checkout.errorEvent.value != null }

        assertEquals(AbortState.SUCCESS, checkout.cancelOrderState.value)
        // After SUCCESS the view model has no order id, stock is back at the starting count and
        // the backend order reads USER_ABORTED.
        assertNull(checkout.orderId)
        assertEquals(before, CheckoutSetup.stock("it-cph-salad"))
        assertEquals(OrderInfoState.USER_ABORTED, runBlocking { Backend.api().getOrderStatus(orderId) }.state)
    }
}
