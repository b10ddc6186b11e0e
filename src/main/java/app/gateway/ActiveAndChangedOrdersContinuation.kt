/*
 * Suspends on repository.getActiveOrders() and returns its result untyped, as Any?.
 */
package app.gateway

class ActiveAndChangedOrdersContinuation(private val repository: OrderRepository) {
    suspend fun invokeSuspend(): Any? = repository.getActiveOrders()
}
