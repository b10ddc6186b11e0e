/*
 * Fetches an order's item through the payment API after validating the token. On an HTTP 401 it
 * refreshes the token and retries once.
 */
package app.checkout2

import app.util.isHttpError
import app.util.TokenUtil
import com.app.tgtg.model.remote.item.requests.ItemRequest

suspend fun PaymentRepository.fetchItem(orderId: String) = run {
    TokenUtil.validateToken()
    try {
        requestItem(orderId)
    } catch (error: Exception) {
        // On 401, refresh the token once and retry the request
        if (isHttpError(401, error)) {
            if (TokenUtil.refreshToken()) {
                // Any error from this retry propagates, so a second 401 is not refreshed again.
                requestItem(orderId)
            } else {
                throw error
            }
        } else {
            throw error
        }
    }
}

/**
 * Requires stored user data with a userId, because the !! throws on null.
 */
private suspend fun PaymentRepository.requestItem(orderId: String) = paymentApi.getItem(
    orderId,
    ItemRequest().setUserId(preferences.getUserData().userId!!)
)
