/*
 * Asks the repository to cancel an order and posts the outcome on the model's cancel event.
 */
package app.checkout.authpayload

import app.checkout2.AbortSuccess
import app.checkout2.Failure
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

suspend fun cancelOrder(model: PaymentViewModel, orderId: String) {
    try {
        val response = model.repository.cancelOrder(orderId)
        // A null state is thrown so the catch below posts it as Failure instead of AbortSuccess.
        model.cancelEvent.postValue(
            response.state?.let { AbortSuccess(it) }
                ?: throw Exception("Null from server")
        )
    } catch (e: Exception) {
        model.cancelEvent.postValue(Failure(e))
    }
}
