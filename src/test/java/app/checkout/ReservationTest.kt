package app.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.createOrderCoroutine
import app.data.local.UserDataManager
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** D1: reserving an item (create order) and giving the reservation up, through the checkout's view model. */
@RunWith(RobolectricTestRunner::class)
class ReservationTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun tearDown() {
        runCatching { UserDataManager.removeUser() }   // clears the session, then fails on Robolectric's missing AndroidKeyStore
        server.stop()
    }

    @Test
    fun reservingTakesStockAndLeavesTheOrderReservedAndUnpaid() {
        val before = CheckoutSetup.stock("it-cph-bread")
        val checkout = CheckoutSetup.checkout("it-cph-bread", quantity = 2)

        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.paymentAvailable.value != null || checkout.errorEvent.value != null }

        assertNull(checkout.errorEvent.value)
        val orderId = checkout.orderId!!
        assertEquals(before - 2, CheckoutSetup.stock("it-cph-bread"))
        assertEquals(OrderInfoState.RESERVED, runBlocking { Backend.api().getOrderStatus(orderId) }.state)
    }

    @Test
    fun soldOutItemIsRefusedAndNoOrderIsMade() {
        val checkout = CheckoutSetup.checkout("it-cph-lunch")

        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.screenState.value != null || checkout.errorEvent.value != null }

        assertEquals(CreateOrderState.SOLD_OUT, checkout.screenState.value)
        assertNull(checkout.orderId)
        assertEquals(0, CheckoutSetup.stock("it-cph-lunch"))
    }

    @Test
    fun cancellingTheReservationAbortsItAndGivesTheStockBack() {
        val before = CheckoutSetup.stock("it-cph-salad")
        val checkout = CheckoutSetup.checkout("it-cph-salad")
        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        CheckoutSetup.runUntil { checkout.paymentAvailable.value != null }
        val orderId = checkout.orderId!!
        assertEquals(before - 1, CheckoutSetup.stock("it-cph-salad"))

        checkout.cancelOrder()
        CheckoutSetup.runUntil { checkout.cancelOrderState.value != null || checkout.errorEvent.value != null }

        assertEquals(AbortState.SUCCESS, checkout.cancelOrderState.value)
        assertNull(checkout.orderId)
        assertEquals(before, CheckoutSetup.stock("it-cph-salad"))
        assertEquals(OrderInfoState.USER_ABORTED, runBlocking { Backend.api().getOrderStatus(orderId) }.state)
    }
}
