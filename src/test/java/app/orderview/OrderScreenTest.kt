package app.orderview

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** E2: the order screen's view model: "not collected", cancel, and a redeem the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class OrderScreenTest {
    private lateinit var server: StubServer
    private val repository by lazy { appOrderRepository() }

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

    private fun backendState(orderId: String) = runBlocking { Backend.api().getOrder(orderId).order.state }

    @Test
    fun notCollectedAndCancelReachTheBackend() {
        val notCollected = buyPaidOrder(server)
        val model = OrderViewModel(repository)
        model.fetchOrder(notCollected)
        Backend.idleUntil { model.orderLiveData.value != null }
        model.markOrderNotCollected()
        Backend.idleUntil { model.orderLiveData.value?.state == OrderState.NOT_COLLECTED }
        assertEquals(OrderState.NOT_COLLECTED, backendState(notCollected))

        val cancelled = buyPaidOrder(server, "it-cph-salad") // pickup in 5 h: still cancellable
        model.fetchOrder(cancelled)
        Backend.idleUntil { model.orderLiveData.value?.orderId == cancelled }
        model.cancelOrder()
        Backend.idleUntil { model.orderLiveData.value?.state == OrderState.REFUNDED_OR_CANCELLED }
        assertEquals(OrderState.REFUNDED_OR_CANCELLED, backendState(cancelled))
    }

    @Test
    fun redeemingAnOrderTheBackendRefusesReportsAnErrorAndKeepsItActive() {
        val orderId = buyPaidOrder(server)
        val model = OrderViewModel(repository)
        model.fetchOrder(orderId)
        Backend.idleUntil { model.orderLiveData.value != null }
        runBlocking { Backend.api().redeemOrder(orderId) } // collected on another device meanwhile

        model.redeemOrder()
        Backend.idleUntil { model.eventLiveData.value != null }

        assertEquals(OrderState.ACTIVE, model.orderLiveData.value!!.state)
    }
}
