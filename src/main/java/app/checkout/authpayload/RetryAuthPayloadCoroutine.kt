/*
 * Waits 2.5 seconds, then resends an additional auth payload for an existing order and payment. It
 * then polls the payment status and the order status, and completes the order when both polls
 * succeed. isRetrying is false while the request is in flight and is set to true once it returns
 * or fails.
 */
package app.checkout.authpayload

import app.checkout2.Failure
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import kotlinx.coroutines.delay

suspend fun RetryAuthPayloadCoroutine(paymentViewModel: PaymentViewModel, orderId: String, paymentId: String, authorizationPayload: AuthorizationPayload) {
    try {
        paymentViewModel.isRetrying = false
        delay(2500L)
        val response = paymentViewModel.paymentRepository.sendAdditionalAuthPayload(orderId, paymentId, authorizationPayload)
        paymentViewModel.isRetrying = true

        // A null payment id throws here. The catch below sets a Failure for every exception,
        // cancellation included.
        if (paymentViewModel.pollPaymentStatus(response.paymentId!!)) {
            if (authorizationPayload.storePaymentCard) {
                paymentViewModel.biometricsResponse = paymentViewModel.paymentRepository.getBioData(response.paymentId)
            }
            if (paymentViewModel.pollOrderStatus(response.orderId)) {
                paymentViewModel.completeOrder(response.orderId!!)
            }

        } else {
            return
        }
    } catch (e: Exception) {
        paymentViewModel.isRetrying = true
        paymentViewModel.stateLiveData().value = Failure(e)
    }
}
