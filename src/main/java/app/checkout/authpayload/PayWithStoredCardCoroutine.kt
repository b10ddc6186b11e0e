/*
 * Builds a payload for a stored card, flagged to store the card, and hands it to submitPayload. It
 * involves no decryption or suspension.
 */
package app.checkout.authpayload

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

fun PayWithStoredCardCoroutine(paymentMethod: PaymentMethods, paymentViewModel: PaymentViewModel, paymentId: String, start: Long) {
    // A null cardIdentifier or paymentType throws here, and nothing in this function catches it.
    val adyenCustomPayload = AdyenCustomPayload(
        "bcmc",
        paymentMethod.cardIdentifier!!
    )
    val authorizationPayload = AuthorizationPayload(
        storePaymentCard = true,
        paymentType = paymentMethod.paymentType!!.name,
        type = "adyenAuthorizationPayload",
        customPayload = adyenCustomPayload
    )
    paymentViewModel.submitPayload(authorizationPayload, paymentMethod, paymentId, start)
}
