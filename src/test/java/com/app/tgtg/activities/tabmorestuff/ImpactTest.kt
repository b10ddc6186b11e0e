package com.app.tgtg.activities.tabmorestuff

import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.di.SingletonComponentImpl
import app.item.repository.OrderSyncer
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity
import com.app.tgtg.testing.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** G1-G3: the impact figures (More hub, money saved, CO2e) after a paid order of two bags. */
@RunWith(RobolectricTestRunner::class)
class ImpactTest {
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

    /** Two bread bags (39 kr, worth 120 kr) bought and paid, set up straight on the stand-in. */
    private fun buyTwoBreadBags() {
        fun post(path: String, body: String): JsonObject {
            val request = Request.Builder().url("http://${server.domain()}/$path")
                .header("Authorization", "Bearer ${UserDataManager.accessToken}")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
        val orderId = post("api/order/v6/create/it-cph-bread", """{"item_count":2}""")
            .getAsJsonObject("order").get("order_id").asString
        val paymentId = post("api/order/v6/$orderId/pay",
            """{"authorization":{"payment_provider":"ADYEN","authorization_payload":{"type":"CREDITCARD"}}}""")
            .get("payment_id").asString
        server.markPaymentPaid(paymentId)
    }

    private fun component() =
        (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as SingletonComponentImpl

    @Test
    fun moreHubShowsImpactOfPaidOrders() {
        buyTwoBreadBags()
        val repository: OrderSyncer = component().userRepository.get()
        val viewModel = FragmentMoreViewModel(repository, UserDataManager, EventTrackingManager)
        viewModel.loadImpact()
        Backend.idleUntil { viewModel.impact.value != null }
        val impact = viewModel.impact.value!!
        assertEquals(2, impact.magicBagCount)
        assertEquals(2 * (12000 - 3900), impact.moneySaved!!.minorUnits)
        assertEquals(5.4, impact.co2eSaved, 0.01)
    }

    @Test
    fun moneySavedScreenListsTheMonthOfThePurchase() {
        buyTwoBreadBags()
        val screen = Robolectric.buildActivity(MoneySavedActivity::class.java).setup().get()
        Backend.idleUntil { screen.adapter.items.isNotEmpty() }
        assertEquals(listOf(2), screen.adapter.items.map { it.magicBagCount })
        assertEquals(16200, screen.adapter.items.single().moneySaved!!.minorUnits)
    }

    @Test
    fun co2eScreenShowsContentAfterAPurchase() {
        buyTwoBreadBags()
        val screen = Robolectric.buildActivity(DranoNiaActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[DranoNiaViewModel::class.java]
        Backend.idleUntil { viewModel.mutableLoading.value == false }
        assertEquals(android.view.View.VISIBLE, screen.binding.scrollView.visibility)
        assertEquals(android.view.View.GONE, screen.binding.errorView.visibility)
    }
}
