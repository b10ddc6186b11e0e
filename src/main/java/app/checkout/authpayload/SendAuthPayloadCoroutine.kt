/*
 * Sends an extra card authorization payload, then checks the payment status. It fetches biometric
 * data when the card is to be stored and passes a confirmed order to handleOrderStatus.
 * isAuthPayloadSent is false only while the send call is running. An unknown-host error starts a
 * retry job in viewModelScope, and other errors are posted to failureLiveData.
 */
package app.checkout.authpayload

import analytics.AnalyticsAction
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import app.checkout2.Failure

suspend fun PaymentViewModel.sendAdditionalAuthPayload(
        cardVendor: String,
        accessToken: String,
        authPayload: AuthorizationPayload
) {
    try {
        isAuthPayloadSent = false
        val paymentResponse =
                paymentRepository.sendAdditionalAuthPayload(cardVendor, accessToken, authPayload)
        isAuthPayloadSent = true
        // The !! throws when the response has no paymentId, and that throw lands in the catch
        // below.
        val paymentId = paymentResponse.paymentId!!

        if (checkPaymentStatus(paymentId)) {
            if (authPayload.storePaymentCard) {
                biometricsResponse = paymentRepository.getBioData(paymentId)
            }

            val orderId = paymentResponse.orderId
            if (checkOrderStatus(orderId)) {
                handleOrderStatus(orderId!!)
            }
        }
    } catch (e: Exception) {
        // This is also set when a later step fails, not only the send.
        isAuthPayloadSent = true
        if (e is UnknownHostException) {
            retryJob = viewModelScope.launch {
                retryAuthPayloadCoroutine(cardVendor, accessToken, authPayload)
            }
        } else {
            failureLiveData.value = Failure(e)
        }
    }
    // The analytics event is tracked after success and after any caught exception alike.
    trackEvent(AnalyticsAction.DEBUG_SEND_ADDITIONAL_AUTH, null)
}
