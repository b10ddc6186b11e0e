/*
 * Fetches the payment methods for the view model's current item and spreads the result over
 * several view model fields. The token is checked first; if the request fails with a 401, the
 * token is refreshed and the request is sent once more. From the response it takes the Braintree
 * token as pendingPaymentId. It then posts the payment methods and the response state. Any
 * throwable goes to errorEvent.
 */
package app.checkout.authpayload

import app.remote.api.ApiClient
import app.util.TokenUtil
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import app.util.isHttpError as isStatus
import extensions.paymentMethodsRequest

suspend fun fetchPaymentMethodsCoroutine(
    viewModel: EmbeddedCheckoutViewModel
) {
    // With no item, nothing is requested and nothing is posted, not even an error.
    if (viewModel.item == null) return

    try {
        TokenUtil.validateToken()
        viewModel.paymentMethodsResponse = try {
            requestPaymentMethods(viewModel)
        } catch (first: Exception) {
            // On 401, refresh the token once and retry the request
            if (!isStatus(401, first) || !TokenUtil.refreshToken()) {
                // A non-401 failure, or a refresh that returns false, rethrows the first exception
                // to the outer catch.
                throw first
            }
            requestPaymentMethods(viewModel)
        }
        // Takes the first provider whose name equals BRAINTREE with case respected, since
        // ignoreCase is false. The result is null if no provider matches or it has no token.
        viewModel.pendingPaymentId = viewModel.paymentMethodsResponse
            ?.providerResponse
            ?.firstOrNull { paymentProvider ->
                paymentProvider.provider.equals(
                    "BRAINTREE",
                    false
                )
            }
            ?.brainTreeToken
            ?.token

        // The payment methods are posted only when a response exists.
        viewModel.paymentMethodsResponse?.let { paymentResponse ->
            viewModel.priceCalculationsState.postValue(
                paymentResponse.paymentMethods
            )
        }

        // The state is posted even when it is null.
        viewModel.orderState.postValue(viewModel.paymentMethodsResponse?.state)
    } catch (throwable: Throwable) {
        viewModel.errorEvent.postValue(throwable)
    }
}

private suspend fun requestPaymentMethods(
    viewModel: EmbeddedCheckoutViewModel
): PaymentMethodsResponse {
    if (ApiClient.instance == null) {
        ApiClient.instance = ApiClient(true)
    }
    val apiClient = ApiClient.instance!!
    val itemId = viewModel.item?.information?.itemId
    val paymentRequest = paymentMethodsRequest()
    // A null itemId throws here, and the caller's catch posts the exception.
    return apiClient.api.getItemPaymentMethods(itemId!!, paymentRequest)
}
