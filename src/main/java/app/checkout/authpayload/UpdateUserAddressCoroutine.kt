/*
 * Validates a new address against the payment API for the model's order. A valid address is kept
 * on the model and in app settings, and true is posted to the item state. An invalid or unanswered
 * result goes to the poll state, and failures post both an error and an empty validation response.
 */
package app.checkout.authpayload

import app.util.isHttpError
import settings.AppSettings2
import app.util.TokenUtil
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse

suspend fun updateUserAddress(model: EmbeddedCheckoutViewModel, newAddress: UserAddress) {
    try {
        // Without an order id no request is sent; a bare exception is posted and the function
        // returns.
        val orderId = model.orderId ?: run {
            model.errorEvent.postValue(Exception())
            return
        }
        TokenUtil.validateToken()
        // On 401 the token is refreshed once and the request retried
        val response: UserAddressValidationResponse = try {
            model.sessionManager.paymentApi.validateUserAddress(orderId, newAddress)
        } catch (e: Exception) {
            if (isHttpError(401, e)) {
                val refreshed = TokenUtil.refreshToken()
                if (refreshed) {
                    model.sessionManager.paymentApi.validateUserAddress(orderId, newAddress)
                } else throw e
            } else throw e
        }
        val addressValid = response.addressValid
        // A missing addressValid is reported as an invalid address, not as an error.
        if (addressValid != null) {
            if (addressValid) {
                model.userAddress = newAddress
                AppSettings2.setUserAddress(newAddress)
                model.itemState.postValue(true)
                model.addressValidationResponse = null
            } else model.pollState.postValue(response)
        } else model.pollState.postValue(UserAddressValidationResponse(false, null))
    } catch (e: Exception) {
        model.errorEvent.postValue(e)
        model.pollState.postValue(UserAddressValidationResponse(null))
    }
}
