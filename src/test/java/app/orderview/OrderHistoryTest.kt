package app.orderview

import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import com.app.tgtg.activities.tabmorestuff.orderList.loadOrderPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.time.LocalDate
import java.time.ZoneOffset

/** E4: the order history, grouped by month, from the backend. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    private lateinit var server: StubServer
    private val repository by lazy { appOrderRepository() }
    private val model by lazy { OrderListViewModelNew(repository, analytics.EventTrackingManager) }

    @Before
    fun signIn() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun tearDown() {
        runBlocking { repository.localDataSource.deleteAll() }
        signOut()
        runCatching { server.stop() }
    }

    private fun months() = model.orders.value!!.content.map { it.item!! }

    @Test
    fun ordersAreGroupedByMonthOfPurchase() {
        val first = buyPaidOrder(server)
        val second = buyPaidOrder(server, "it-cph-salad")

        runBlocking { repository.loadOrderPage(model) }
        ShadowLooper.idleMainLooper()

        val today = LocalDate.now(ZoneOffset.UTC)
        val month = months().single()
        assertEquals(today.year to today.monthValue, month.year to month.month)
        assertEquals(setOf(first, second), month.orders!!.map { it.orderId }.toSet())
        assertEquals(false, model.loading.value)
        assertFalse(model.canLoadMore)
    }
}
