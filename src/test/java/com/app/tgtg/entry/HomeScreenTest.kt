/*
 * Starts the app from the splash screen against a StubServer started for each test, then checks
 * what the main screen does with server data. The checks cover paid orders reaching the local Room
 * database and the active-order banner, the newsletter re-opt-in prompt, push opt-in after a
 * permanent denial, and the changed-order popup after a server-side cancel once the app returns
 * from the background. They also cover a business user's My Store web tab. setUp resets process
 * state before installing the key store and starting the server, so each test begins like a fresh
 * launch. launchMain is the shared route from the launcher to a set-up MainActivity.
 */
package com.app.tgtg.entry

import android.content.Intent
import android.os.Looper
import app.lottie.compositions.OptInContext
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.testing.MeUi
import settings.AppSettings2
import android.view.View
import android.webkit.WebView
import com.app.tgtg.testing.Screens.texts
import org.robolectric.RuntimeEnvironment
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.Screens
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/** Active-order banner and changed-order alert, re-opt-in prompts and My Store tab, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var server: StubServer
    /**
     * Declared as a getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Runs before anything else so that the lifecycle counters, the clock and the
        // once-per-process prompt flags start clean for this test.
        startProcess()
        TestKeyStore.install()
        server = Backend.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The splash screen starts the next activity itself. The helper waits until that start is
     * recorded, then builds MainActivity from the very intent the splash sent, so its extras carry
     * over.
     */
    private fun launchMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        splash.pause().stop().destroy() // it finished itself; Android then ends it
        return Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup()
    }

    /** Reserves and pays [itemId] as the checkout calls the API; the stand-in then holds it paid. */
    private fun buyPaid(itemId: String): String = Backend.buyPaid(server, itemId)

    /**
     * Reads the app's Room database directly, blocking the test thread, to check what the app
     * stored rather than what it drew.
     */
    private fun roomOrders() = runBlocking { LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).orderDao().getAllOrders() }

    @Test
    fun twoPaidOrdersComeFromTheServerToTheBannerWhichOpensTheOrderList() {
        Backend.signIn(server)
        // Two paid orders; their ids, in any order, are what the database must end up holding.
        val ids = setOf(buyPaid("it-cph-bread"), buyPaid("it-cph-salad"))
        val main = launchMain().get()
        val banner = main.findViewById<View>(R.id.alertBanner)!!
        // Waits for the plural wording, which the banner shows once both orders have arrived.
        Backend.idleUntil { texts(banner).contains("Tap here to view them") }
        // The banner text is used as the failure message, so a wrong banner shows what it said.
        assertTrue(texts(banner).toString(), texts(banner).contains("Your orders"))
        assertEquals(ids, roomOrders().map { it.orderId }.toSet())

        Screens.tap(banner)
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        // Only the recorded intent is checked; OrderListActivity is not actually launched.
        assertEquals(OrderListActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    /** A user without the newsletter is asked again on the main screen; yes saves it on the account. */
    @Test
    fun aUserWithoutTheNewsletterIsAskedAgainAndYesSavesIt() {
        Backend.signIn(server)
        launchMain()
        val started = mutableListOf<Intent>()   // the prompt comes 2 s after the orders are in
        // Each pass advances the main looper by 200 ms and drains every newly started intent into
        // started. The loop ends once any recorded start targets OptInActivity.
        Backend.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            generateSequence { app.nextStartedActivity }.toCollection(started).any { it.component?.className == OptInActivity::class.java.name }
        }
        // The prompt activity is built from the last recorded intent.
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, started.last()).setup().get()
        Screens.tap(optIn.binding!!.acceptButton)
        // Passes only when the server's user record has newsletter set to true and the prompt
        // activity is finishing.
        Backend.idleUntil { server.userField("anna@example.com", "newsletter") == true && optIn.isFinishing }
    }

    /** Push denied for good: accepting asks with the app's own push alert, whose yes turns push on and closes the prompt. */
    @Test
    fun acceptingPushAfterAPermanentDenialAsksInTheAppAndTurnsPushOn() {
        Backend.signIn(server)
        // Written to the settings store before the prompt opens, so the prompt treats push as
        // permanently denied.
        AppSettings2.appsettings.edit().putBoolean("notificationPermissionPermanentlyDenied", true).apply()
        // Builds the intent a re-opt-in launch would carry: push type and the REOPTIN context.
        val intent = Intent(RuntimeEnvironment.getApplication(), OptInActivity::class.java)
            .putExtra("OPT_IN_TYPE", "push").putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, intent).setup().get()
        Screens.tap(optIn.binding!!.acceptButton)
        // Taps the in-app alert's positive button, matched by its string resource.
        MeUi.tapPopup(optIn.getString(R.string.order_card_push_alert_positive_btn))
        assertTrue(optIn.isFinishing)
        assertTrue(UserDataManager.getUser().wantsPushNotifications())
    }

    @Test
    fun anOrderCancelledOnTheServerShowsTheChangedOrderAlertAtTheNextStart() {
        Backend.signIn(server)
        val id = buyPaid("it-cph-pastry")
        val screen = launchMain()
        val main = screen.get()
        val banner = main.findViewById<View>(R.id.alertBanner)!!
        Backend.idleUntil { texts(banner).contains("Your order") }
        assertEquals(listOf(id), roomOrders().map { it.orderId })
        // Cancels through the API directly, not through the app, so the app's stored copy is now
        // stale.
        runBlocking { Backend.api().cancelOrder(id, CancelOrderRequest("1")) } // cancelled by the store
        // the app goes to the background and comes back
        screen.pause().stop()
        // Lets two seconds of main-looper time pass while the activity is stopped, before it
        // restarts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.restart().resume()
        // Waits for the changed-order alert, which appears as a popup window.
        Backend.idleUntil { app.latestPopupWindow?.isShowing == true }
        val alert = texts(app.latestPopupWindow.contentView)
        // The alert text is the failure message; the popup must contain the changed-order title.
        assertTrue(alert.toString(), alert.contains(main.getString(R.string.collection_changed_popup_title_state)))
    }

    @Test
    fun businessUserOpensOnMyStoreAndComesBackToItFromDiscover() {
        // Signs in with the business account, whose user settings give a myStoreUrl; the `!!`
        // below fails if it is absent.
        Backend.signIn(server, "owner@nordic-crumb.example")
        val main = launchMain().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        val url = UserDataManager.getUserSettings().myStoreUrl!!
        // Runs pending fragment transactions first, so the check sees the committed tab. My Store
        // counts as shown only if the WebView exists, is visible and last loaded exactly the
        // user's URL.
        fun myStoreShown(): Boolean {
            main.supportFragmentManager.executePendingTransactions()
            val web = main.findViewById<WebView>(R.id.webView)
            return web != null && web.isShown && shadowOf(web).lastLoadedUrl == url
        }
        // A business user must start on the My Store tab.
        assertEquals(R.id.item_my_store, nav.selectedItemId)
        assertTrue(myStoreShown())

        Screens.tap(nav.findViewById<View>(R.id.item_discover)!!)
        // Commits the tab switch before the selected item is read.
        main.supportFragmentManager.executePendingTransactions()
        assertEquals(R.id.item_discover, nav.selectedItemId)
        Screens.tap(nav.findViewById<View>(R.id.item_my_store)!!)
        // Coming back from Discover must show My Store with the same URL again.
        assertTrue(myStoreShown())
    }
}
