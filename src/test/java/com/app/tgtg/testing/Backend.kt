package com.app.tgtg.testing

import analytics.ItemImpressionManager
import android.content.Context
import android.os.Looper
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import app.util.SingletonHolder
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The backend stand-in for a test, and the app pointed at it as its hidden server picker would. */
object Backend {
    fun start(): StubServer {
        startSingletonsAnew()
        val server = StubServer.start(0)
        ApiClient.server = Server(name = "Local", domain = server.domain(), production = false, https = false)
        ApiClient.instance = null
        WorkHost.start()
        return server
    }

    fun api() = (ApiClient.instance ?: ApiClient(true).also { ApiClient.instance = it }).api

    /** Signs [email] in with the e-mailed PIN, and keeps the session as the login screen does. */
    fun signIn(server: StubServer, email: String = "anna@example.com") = runBlocking {
        val polling = api().authenticateByEmail(EmailAuthenticateRequest(email = email)).pollingId
        val login = api().authenticateByPin(
            AuthByRequestPinRequest(email = email, requestPin = server.pinFor(email), requestPollingId = polling)
        )
        UserDataManager.storeTokens(login.accessToken, login.refreshToken, login.accessTokenTtlSeconds)
        login.startupData?.let { startup ->
            startup.user?.let { UserDataManager.user = it }
            startup.userSettings?.let { UserDataManager.userSettings = it }
            startup.appSettings?.let { AppSettingsManager.instance.setSettings(it) }
        }
        login
    }

    /** A paid order of [count] [itemId], bought through the app's API client as the checkout does; returns its id. */
    fun buyPaid(server: StubServer, itemId: String = "it-cph-bread", count: Int = 1): String = runBlocking {
        val order = api().createOrder(itemId, CreateOrderRequest(count)).order!!
        val payment = api().payForOrder(
            order.orderId,
            CreatePaymentRequest(Authorization(AuthorizationPayload(type = "CREDITCARD"), "ADYEN"))
        )
        server.markPaymentPaid(payment.paymentId!!)
        order.orderId
    }

    /**
     * The app's process-wide singletons start anew, as in a new process. An earlier test's impression manager is
     * stopped: its timer ticks on the wall clock, and would post that test's impressions here or open a transaction
     * that a test's end leaves waiting (its resume is posted to the main looper, which the end resets). The database
     * singleton opens again on this test's own files. Each test that starts the stand-in does this first, and at its end.
     */
    fun startSingletonsAnew() {
        val impressions = SingletonHolder::class.java.getDeclaredField("value").apply { isAccessible = true }
        (impressions.get(ItemImpressionManager) as ItemImpressionManager?)?.cancel()
        impressions.set(ItemImpressionManager, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
            .set(ItemImpressionManager, { context: Context -> ItemImpressionManager(context) })
        LocalDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds (work on other threads posts back to it), or fails after 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/**
 * The backend stand-in around each test of a class (`@get:Rule val backend = BackendRule()`): before the test it is
 * started, with the empty test key store when [keyStore] (so logout's keystore step works) and the user signed in
 * when [signedIn]; after the test (and its own @After) the session is cleared and the stand-in stopped.
 */
class BackendRule(private val keyStore: Boolean = false, private val signedIn: Boolean = false) : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        if (keyStore) TestKeyStore.install()
        server = Backend.start()
        if (signedIn) Backend.signIn(server)
    }

    override fun after() {
        runCatching { UserDataManager.removeUser() } // without the test key store it stops at Robolectric's missing AndroidKeyStore
        server.stop()
        Backend.startSingletonsAnew()
    }
}
