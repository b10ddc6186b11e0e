/*
 * Pairs a payment id with its state, which is STARTED unless another is given.
 */
package app.data.local

import app.checkout2.PaymentState

data class PaymentData(
    val paymentId: String,
    val state: PaymentState = PaymentState.STARTED
)
