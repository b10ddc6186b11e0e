/*
 * Checks the Room order DAO against an in-memory database that each test instance builds and
 * close() releases after each test. It covers three paths: an offline redeem that marks an order
 * redeemed and flags it for sync, clearing that flag, and lookups of unknown ids followed by
 * deleting every row.
 */
package com.app.tgtg.gateway.local

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The orders cache that the order screens fall back on and that offline redeems are queued in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread, which Robolectric treats
     * as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java)
        .allowMainThreadQueries().build()
    private val orders = db.orderDao()

    @After
    fun close() = db.close()

    @Test
    fun offlineRedeemIsKeptAsRedeemedUntilSynced() = runBlocking {
        orders.insertOrder(Order(orderId = "o1", itemName = "Bakery bag", state = OrderState.ACTIVE, quantity = 2))
        orders.insertOrder(Order(orderId = "o2", state = OrderState.ACTIVE))

        // Only o1 is flagged, so the unsynced list must hold o1 alone, and its name and quantity 2
        // must survive the state change.
        orders.updateNeedSyncAndMarkAsUsed("o1", OrderState.REDEEMED, true)

        val unsynced = orders.getUnsyncedOrders()
        assertEquals(listOf("o1"), unsynced.map { it.orderId })
        assertEquals(OrderState.REDEEMED, unsynced[0].state)
        assertEquals("Bakery bag", unsynced[0].itemName)
        assertEquals(2, unsynced[0].quantity)
        // Clearing the flag takes o1 out of the unsynced list, as a finished sync would.
        orders.updateNeedSync("o1", false)
        assertTrue(orders.getUnsyncedOrders().isEmpty())
    }

    @Test
    fun unknownOrdersChangeNothingAndLogoutClearsAll() = runBlocking {
        orders.insertOrder(Order(orderId = "o1", state = OrderState.ACTIVE))

        // An unknown id returns null and adds no row, while o1 keeps ACTIVE.
        assertNull(orders.updateAndGetOrder("missing", OrderState.REFUNDED_OR_CANCELLED, true))
        assertNull(orders.getOrder("missing"))
        assertEquals(OrderState.ACTIVE, orders.getOrder("o1")!!.state)
        orders.deleteAll()
        assertTrue(orders.getAllOrders().isEmpty())
    }
}
