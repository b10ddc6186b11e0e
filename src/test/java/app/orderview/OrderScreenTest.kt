/*
 * Tests the order screen against the test server. One test opens OrderActivity for a new paid
 * order, reads its status and pickup label, and cancels it through the confirmation popup. The
 * other drives OrderViewModel directly on a redeem the backend refuses. Order state is read back
 * from the server through the API client, not from the screen. The repository comes from the app's
 * DI graph, and its local store is emptied after each test so a cached order does not carry over
 * into the next test.
 */
package app.orderview

import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.content.Intent
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order screen shows the order and cancels it; a redeem the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class OrderScreenTest {
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server
    /**
     * Created on first use, after the rule has set up the app, from the same graph the app's
     * screens use.
     */
    private val repository by lazy { appOrderRepository() }

    @After
    fun tearDown() {
        runBlocking { repository.localDataSource.deleteAll() }
    }

    private fun backendState(orderId: String) = runBlocking { Backend.api().getOrder(orderId).order.state }

    @Test
    fun orderScreenShowsTheOrderAndCancelReachesTheBackend() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())   // the framework's "today" (Robolectric's clock starts in 1970)
        val main = Screens.launchSignedIn(server, "anna@example.com")
        val orderId = buyPaidOrder(server, "it-cph-salad") // pickup in 5 h: still cancellable
        // the order screen as the order history opens it
        main.startActivity(Intent(main, OrderActivity::class.java).putExtra("ORDERID", orderId))
        val screen = Screens.follow(OrderActivity::class.java)
        Screens.waitFor { Screens.layout(screen); Screens.texts(screen).any { it.contains("Harbour Deli") } }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Reserved"))
        val collect = Screens.texts(screen).first { it.startsWith("Collect T") }   // the day's label, then the date
        // Fails if the day word appears twice, for example "Today Today"; one day word followed by
        // the date passes.
        assertFalse(collect, Regex("(Today|Tomorrow) (Today|Tomorrow)").containsMatchIn(collect))

        // the harmless mistake: Cancel, then "Keep order", leaves the order as it was
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        Screens.tap(screen, "Cancel")
        Screens.tap(popup(), "Keep order")
        // Checked right after the tap: Keep order must leave the server's state unchanged.
        assertEquals(OrderState.ACTIVE, backendState(orderId))
        Screens.tap(screen, "Cancel")
        Screens.tap(popup(), "Cancel order")
        Screens.waitFor { backendState(orderId) == OrderState.REFUNDED_OR_CANCELLED }
        assertEquals(OrderState.REFUNDED_OR_CANCELLED, backendState(orderId))
    }

    @Test
    fun redeemingAnOrderTheBackendRefusesReportsAnErrorAndKeepsItActive() {
        val orderId = buyPaidOrder(server)
        val model = OrderViewModel(repository)
        model.fetchOrder(orderId)
        Backend.idleUntil { model.orderLiveData.value != null }
        // After this call the server no longer sees the order as it was when the model fetched it
        // above.
        runBlocking { Backend.api().redeemOrder(orderId) } // collected on another device meanwhile

        model.redeemOrder()
        // An event marks the refused redeem, while the model's order keeps its state.
        Backend.idleUntil { model.eventLiveData.value != null }

        assertEquals(OrderState.ACTIVE, model.orderLiveData.value!!.state)
    }
}
