/*
 * Cancels the order with the stored orderId through the repository, returning the result as Any?.
 */
package app.gateway

class CancelOrderContinuation(
    private val repository: OrderRepository, private val orderId: String
) {
    suspend fun invokeSuspend(): Any? = repository.cancelOrder(orderId)
}
