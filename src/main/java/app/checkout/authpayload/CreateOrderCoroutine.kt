/*
 * Asks the server to create an order for the view model's item and routes the answer back into the
 * view model. The token is checked first; if the request fails with a 401, the token is refreshed
 * and the request is sent once more. A success that carries an order id stores that id and starts
 * order polling. Any other outcome is posted to screenState. Any throwable is posted to
 * errorEvent.
 */
package app.checkout.authpayload

import app.remote.api.ApiClient
import app.util.TokenUtil
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import app.util.isHttpError as isStatus

suspend fun createOrderCoroutine(
    viewModel: EmbeddedCheckoutViewModel,
    retry: Boolean
) {
    try {
        TokenUtil.validateToken()
        val response = try {
            requestCreateOrder(viewModel)
        } catch (first: Exception) {
            // On 401, refresh the token once and retry the request
            if (!isStatus(401, first) || !TokenUtil.refreshToken()) {
                // A failure other than 401, or a refresh that returns false, rethrows the first
                // exception unchanged so the outer catch reports it.
                throw first
            }
            // This second attempt is not retried; if it throws, the outer catch posts that error
            // instead.
            requestCreateOrder(viewModel)
        }

        handleCreateOrderResponse(viewModel, retry, response)
    } catch (throwable: Throwable) {
        viewModel.errorEvent.postValue(throwable)
    }
}

private suspend fun requestCreateOrder(
    viewModel: EmbeddedCheckoutViewModel
): CreateOrderResponse {
    // Creates the shared client on first use so later calls reuse the same instance.
    if (ApiClient.instance == null) {
        ApiClient.instance = ApiClient(true)
    }
    val apiClient = ApiClient.instance!!
    // Throws if the item, its information or its itemId is null; the outer catch posts that
    // exception to errorEvent.
    val itemId = viewModel.item?.information?.itemId!!
    val request = CreateOrderRequest(viewModel.currentStep)
    return apiClient.api.createOrder(itemId, request)
}

private suspend fun handleCreateOrderResponse(
    viewModel: EmbeddedCheckoutViewModel,
    retry: Boolean,
    response: CreateOrderResponse
) {
    when (response.state) {
        CreateOrderResponse.CreateOrderState.SUCCESS -> {
            val orderId = response.order?.orderId
            if (orderId != null) {
                viewModel.savedStateHandle.set(
                    "orderId",
                    response.order?.orderId
                )
                response.userAddress?.let { userAddress ->
                    viewModel.userAddress = userAddress
                }
                // The id is read back from savedStateHandle, where it was just stored, so the
                // assertion cannot fail here.
                val finalOrderId = viewModel.savedStateHandle.get<String>("orderId")!!
                viewModel.pollOrderState(retry, finalOrderId)
                // Returning here skips the screenState post, so on this path polling reports
                // progress instead.
                return
            }

            // A SUCCESS state with no order id is posted like any other state.
            viewModel.screenState.postValue(response.state)
        }

        else -> viewModel.screenState.postValue(response.state)
    }
}
