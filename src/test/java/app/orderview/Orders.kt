package app.orderview

import app.di.BaseApplication
import app.di.SingletonComponentImpl
import app.gateway.OrderRepository
import com.app.tgtg.testing.Backend
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A paid order of [itemId], bought through the app's API client as the checkout does; returns its id. */
internal fun buyPaidOrder(server: StubServer, itemId: String = "it-cph-bread"): String = Backend.buyPaid(server, itemId)

/** The order repository the app's DI graph gives its screens and workers. */
internal fun appOrderRepository(): OrderRepository =
    SingletonComponentImpl.createOrderRepository(
        (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as SingletonComponentImpl
    )
