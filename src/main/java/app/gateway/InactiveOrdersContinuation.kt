/*
 * Suspends on repository.getOrderPage() and returns the fetched page untyped, as Any?.
 */
package app.gateway

class InactiveOrdersContinuation(private val repository: OrderRepository) {
    suspend fun invokeSuspend(): Any? = repository.getOrderPage()
}
