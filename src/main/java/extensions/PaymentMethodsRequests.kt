package extensions

import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequestItem

/**
 * Body of the payment-methods calls: the payment types this app can handle, all through the card
 * provider (ADYEN). VOUCHER and FAKE_DOOR are not provider payment types and are not asked for.
 */
fun paymentMethodsRequest(): PaymentMethodsRequest {
    val types = PaymentType.values()
        .filter { it != PaymentType.VOUCHER && it != PaymentType.FAKE_DOOR }
        .map { it.name }
    return PaymentMethodsRequest(arrayListOf(PaymentMethodsRequestItem("ADYEN", types)))
}

/** Same body, under the name the payment details screen calls. */
fun createPaymentMethodsRequest(): PaymentMethodsRequest = paymentMethodsRequest()
