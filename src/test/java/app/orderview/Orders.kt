package app.orderview

import app.data.local.UserDataManager
import app.di.BaseApplication
import app.di.SingletonComponentImpl
import app.gateway.OrderRepository
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A paid order of [itemId], bought through the app's API client as the checkout does; returns its id. */
internal fun buyPaidOrder(server: StubServer, itemId: String = "it-cph-bread"): String = runBlocking {
    val order = Backend.api().createOrder(itemId, CreateOrderRequest(1)).order!!
    val payment = Backend.api().payForOrder(
        order.orderId,
        CreatePaymentRequest(Authorization(AuthorizationPayload(type = "CREDITCARD"), "ADYEN"))
    )
    server.markPaymentPaid(payment.paymentId!!)
    order.orderId
}

/** The order repository the app's DI graph gives its screens and workers. */
internal fun appOrderRepository(): OrderRepository =
    SingletonComponentImpl.createOrderRepository(
        (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as SingletonComponentImpl
    )

/** Signs out locally (UserDataManager.removeUser() needs the AndroidKeyStore, which Robolectric lacks). */
internal fun signOut() {
    UserDataManager.user = null
    UserDataManager.userSettings = null
    UserDataManager.storeTokens(null, null, null)
}
