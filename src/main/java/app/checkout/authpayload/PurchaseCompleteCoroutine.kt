/*
 * Asks the server for the payment status of the model's order and writes into a caller-owned flag
 * whether it counts as paid.
 */
package app.checkout.authpayload

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState
import kotlin.jvm.internal.Ref

/**
 * Check if this order has already been paid for
 */
suspend fun isPurchaseComplete(model: PaymentViewModel, completeFlag: Ref.BooleanRef) {
    // Any exception, including one from a null order id, leaves the flag at its prior value.
    try {
        val response = model.repository.getPaymentStatus(model.orderId!!)
        val orderState = response.state
        // Captured, redeemed and authorized count as paid; any other state, or null, gives false.
        completeFlag.element =
            orderState == OrderState.CAPTURED ||
            orderState == OrderState.REDEEMED ||
            orderState == OrderState.AUTHORIZED
    } catch (ignore: Exception) {}
}
