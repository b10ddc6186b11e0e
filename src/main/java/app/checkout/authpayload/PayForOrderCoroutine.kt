/*
 * Pays by running the model's order syncer; its exceptions reach the caller.
 */
package app.checkout.authpayload

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

suspend fun payForOrder(model: PaymentViewModel) {
    model.orderSyncer.sync()
}
