/*
 * Tests the parcel delivery flow for a user in London: the Delivery tab's list and its terms card,
 * the parcel detail and about screens, and cancelling a paid parcel order from its status screen.
 * The start method moves the device to London before each test, and each test first launches the
 * signed-in main screen. deliveryTab switches tabs, waits until the list shows, and returns the
 * tab's single ManufacturerFragment so tests can use its binding. Server-side effects are checked
 * through the server's user fields and the API client.
 */
package app.orderview

import android.content.Intent
import android.view.View
import app.manufacturer.ManufacturerFragment
import app.orderview.Screens.follow
import app.orderview.Screens.launchSignedIn
import app.orderview.Screens.layout
import app.orderview.Screens.tap
import app.orderview.Screens.texts
import app.orderview.Screens.waitFor
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.entry.userField
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Delivery tab, parcel detail, parcel order status: ben (GB) in London, where two parcels are sold. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Before
    fun start() {
        Screens.inLondon()
    }

    /**
     * executePendingTransactions attaches the fragment now, and single() fails if the switch left
     * no ManufacturerFragment or more than one.
     */
    private fun deliveryTab(main: MainActivity): ManufacturerFragment {
        tap(main.findViewById<View>(R.id.item_manufacturer))
        main.supportFragmentManager.executePendingTransactions()
        waitFor { layout(main); texts(main).any { it.contains("Pantry parcel") } }
        return main.supportFragmentManager.fragments.filterIsInstance<ManufacturerFragment>().single()
    }

    @Test
    fun deliveryTabListsTheParcelsAndGotItApprovesTheTerms() {
        val main = launchSignedIn(server, "ben@example.co.uk")
        val tab = deliveryTab(main)
        val t = texts(main)
        // Both parcel names and a price must show; the price is matched as a bare number, without
        // its currency.
        assertTrue("$t", t.any { it.contains("Pantry parcel") } && t.any { it.contains("Snack parcel") } && t.any { it.contains("12.99") })
        assertEquals("Surplus parcels, delivered to your door", tab.binding.titleView.text.toString())
        assertTrue(tab.binding.webCardView.isShown)

        tap(tab.binding.gotItButton)
        // Got it is checked on the server, where the user's approvedTerms map gains a MANUFACTURER
        // key.
        waitFor { (server.userField("ben@example.co.uk", "approvedTerms") as Map<*, *>).containsKey("MANUFACTURER") }
        assertTrue((server.userField("ben@example.co.uk", "approvedTerms") as Map<*, *>).containsKey("MANUFACTURER"))
        assertFalse(tab.binding.webCardView.isShown)

        // the app opened again while its process lives (the Delivery tab last shown): the tab lists the parcels, consent given
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val againTab = deliveryTab(follow(MainActivity::class.java))
        // Read from the fragment's own view, so the texts come from the reopened tab and not from
        // the first main screen.
        assertTrue(texts(againTab.requireView()).any { it.contains("Snack parcel") })
        assertFalse(againTab.binding.webCardView.isShown)
    }

    @Test
    fun parcelDetailShowsItsDeliveryAndAboutPages() {
        val main = launchSignedIn(server, "ben@example.co.uk")
        deliveryTab(main)
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        // Takes and prints every intent started so far; the sequence stops at the first null,
        // which leaves the queue empty so the follow below gets the detail screen and not an
        // earlier start.
        generateSequence { shadowApp.nextStartedActivity }.forEach { println("before the row tap: $it ${it.extras?.keySet()}") }
        tap(main, "Snack parcel")
        val detail = follow(ManufacturerItemDetailsActivity::class.java)
        waitFor { layout(detail); texts(detail).any { it.contains("Crisps, biscuits") } }
        val t = texts(detail)
        // The delivery line must match a text exactly, while the price only has to appear inside
        // some text.
        assertTrue("$t", t.contains("Delivered to your door in 2-4 days") && t.any { it.contains("8.99") })
        assertEquals("Buy", detail.findViewById<android.widget.TextView>(R.id.btnPositiveMnu).text.toString())

        tap(detail.findViewById<View>(R.id.ibShareMnu))   // the top bar's info button
        val about = follow(ManufacturerAboutActivity::class.java)
        assertTrue(texts(about).toString(), texts(about).contains("What is a parcel?"))
    }

    @Test
    fun paidParcelOrderShowsItsStatusAndCancelReachesTheServer() {
        val main = launchSignedIn(server, "ben@example.co.uk")
        val orderId = buyPaidOrder(server, "it-lon-parcel")
        // the order screen as the order history opens a parcel order
        main.startActivity(Intent(main, ManufacturerOrderActivity::class.java).putExtra("ORDERID", orderId))
        val order = follow(ManufacturerOrderActivity::class.java)
        // Layout runs on each retry so the status text can show once the order has loaded.
        waitFor { layout(order); texts(order).contains("Your parcel is being prepared.") }
        val t = texts(order)
        assertTrue("$t", t.contains("You can cancel this order until it is shipped.") && t.contains("Need help?"))

        tap(order, "Cancel order")
        // The popup's button has the same words as the screen's, so the search is limited to the
        // popup's content view.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(popup.contentView, "Cancel order")
        // The cancel is checked on the server, waiting until the order's state changes there.
        waitFor { runBlocking { Backend.api().getOrder(orderId).order.state } == OrderState.REFUNDED_OR_CANCELLED }
        assertEquals(OrderState.REFUNDED_OR_CANCELLED, runBlocking { Backend.api().getOrder(orderId).order.state })
    }
}
