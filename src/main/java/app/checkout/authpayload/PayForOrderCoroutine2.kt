/*
 * Gets a session token and sends the payment for the order. If the response state is already
 * authorized, captured or redeemed, the order is completed at once. Otherwise the payment status
 * is polled, then the order status, and the order is completed only when both polls succeed. The
 * returned payment id is written to savedState under the key "paymentId".
 */
package app.checkout.authpayload

import app.checkout2.Failure
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CancellationException

/**
 * Sends the payment and completes the order either at once or after polling. Every exception is
 * caught here; all but a cancellation (cancelPayment, reset) go to the payment state as a Failure.
 */
suspend fun PayForOrderCoroutine2(paymentViewModel: PaymentViewModel, paymentId: String, authorizationPayload: AuthorizationPayload, paymentMethods: PaymentMethods, start: Long) {
    try {
        // A null session id throws here, and the catch below turns it into a Failure.
        val token = paymentViewModel.getSessionId()!!
        val payForOrderResponse = paymentViewModel.paymentRepository.payForOrder(paymentId, authorizationPayload, paymentMethods, token)

        if (payForOrderResponse.paymentId != null) {
            paymentViewModel.savedState.set("paymentId", payForOrderResponse.paymentId)
            paymentViewModel.handleOrderPayment(start, paymentMethods, paymentId, payForOrderResponse.paymentId, isInstantOrder = false)
        }

        // These three states skip polling entirely. If a payment id came back, handleOrderPayment
        // above has already run before the order is completed.
        if ((payForOrderResponse.state == OrderState.AUTHORIZED || payForOrderResponse.state == OrderState.CAPTURED || payForOrderResponse.state == OrderState.REDEEMED)) {
            paymentViewModel.completeOrder(payForOrderResponse.orderId!!)
        } else {
            val paymentId = payForOrderResponse.paymentId
            // With no payment id there is nothing to poll, so the function returns without setting
            // any state or Failure.
            if (paymentId.isNullOrEmpty()) {
                return
            }
            paymentViewModel.savedState.set("paymentId", paymentId)
            // Order status is polled only after the payment poll returns true. Biometric data is
            // fetched only when the payload asked to store the card.
            if (paymentViewModel.pollPaymentStatus(paymentId)) {
                if (authorizationPayload.storePaymentCard) {
                    paymentViewModel.biometricsResponse = paymentViewModel.paymentRepository.getBioData(paymentId)
                }
                if (paymentViewModel.pollOrderStatus(payForOrderResponse.orderId)) {
                    paymentViewModel.completeOrder(payForOrderResponse.orderId!!)
                }
            }
        }
    } catch (e: Exception) {
        if (e !is CancellationException) paymentViewModel.stateLiveData().value = Failure(e)
    }
}
