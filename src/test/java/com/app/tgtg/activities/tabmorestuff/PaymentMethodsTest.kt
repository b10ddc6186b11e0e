/*
 * Checks the saved-cards list on the payment methods screen and the removal of one card. Two paid
 * orders are first set up by raw HTTP calls to the StubServer, each asking for its card to be
 * stored. The test then taps its way from the More tab to the list and removes the VISA row
 * through the confirmation popup. It checks the result both on screen and from the backend's
 * payment methods.
 */
package com.app.tgtg.activities.tabmorestuff

import androidx.recyclerview.widget.RecyclerView
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import extensions.createPaymentMethodsRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The saved cards listed on the payment methods screen, and one removed with the app's confirmation. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    /**
     * No sign-in here: the test installs the key store and signs in itself before buying.
     */
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /** A paid order that saved a card of [brand], set up straight on the stand-in. */
    private fun buyWithCard(itemId: String, brand: String) {
        // Posts JSON with the current bearer token and parses the reply; `use` closes the response
        // once the body has been read.
        fun post(path: String, body: String): JsonObject {
            val request = Request.Builder().url("http://${server.domain()}/$path")
                .header("Authorization", "Bearer ${UserDataManager.accessToken}")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
        // Creates an order for one item; the order id sits inside the reply's "order" object.
        val orderId = post("api/order/v6/create/$itemId", """{"item_count":1}""").getAsJsonObject("order").get("order_id").asString
        // store_payment_card asks for the card to be saved, and brand sets the label the list
        // later shows.
        val paymentId = post("api/order/v6/$orderId/pay",
            """{"authorization":{"payment_provider":"ADYEN","store_payment_card":true,"brand":"$brand","authorization_payload":{"type":"CREDITCARD"}}}""")
            .get("payment_id").asString
        // Completes the payment on the server side, since no real payment provider takes part.
        server.markPaymentPaid(paymentId)
    }

    /**
     * Only methods that carry a cardIdentifier count as saved cards, and their display values are
     * compared by brand prefix.
     */
    private fun serverCards() = runBlocking { Backend.api().getPaymentMethods(createPaymentMethodsRequest()) }
        .paymentMethods.orEmpty().filter { it.cardIdentifier != null }.mapNotNull { it.displayValue }

    @Test
    fun savedCardsAreListedAndOneIsRemoved() {
        // The key store must be in place before sign-in, so the tokens can be stored.
        TestKeyStore.install(); Backend.signIn(server)
        buyWithCard("it-cph-bread", "VISA"); buyWithCard("it-cph-salad", "MASTERCARD")
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Account details")
        MeUi.tap(MeUi.follow(AccountDetailsActivity::class.java), "Payment methods")
        val screen = MeUi.follow(PaymentDetailActivity::class.java)
        val cards = screen.findViewById<RecyclerView>(R.id.rvPaymentMethods)
        // Both rows load asynchronously; the test waits for at least two children.
        MeUi.waitFor { cards.childCount >= 2 }
        assertTrue("cards: ${MeUi.texts(screen)}", MeUi.withText(cards, "VISA") != null && MeUi.withText(cards, "MASTERCARD") != null)
        // Picks the row view that holds VISA, so its own delete button is the one tapped.
        val visa = (0 until cards.childCount).map { cards.getChildAt(it) }.first { MeUi.withText(it, "VISA") != null }
        MeUi.tap(visa.findViewById(R.id.tvDelete))
        assertTrue("confirmation: ${MeUi.popupTexts()}", MeUi.popupTexts().contains("Do you want to remove this card?"))
        MeUi.tapPopup("Remove")
        MeUi.waitFor { MeUi.withText(cards, "VISA") == null }
        assertEquals(1, serverCards().size)
        assertTrue("server cards: ${serverCards()}", serverCards().single().startsWith("MASTERCARD"))
        assertTrue("after removing: ${MeUi.texts(screen)}", MeUi.withText(cards, "VISA") == null && MeUi.withText(cards, "MASTERCARD") != null)
        // Passes when no toast was shown at all (null), and fails only if the latest toast reports
        // an error.
        assertTrue(ShadowToast.getTextOfLatestToast()?.contains("Something went wrong") != true)
    }
}
