/*
 * Sends an entered email address to the order-confirmed-email endpoint for one receipt, checking
 * the token first and creating the shared ApiClient instance if none exists yet. A 401 response
 * triggers a token refresh and, if that succeeds, one repeat of the same request. Every other
 * failure is passed to activity.showErrorOnMainThread, as is a failed refresh or retry, so
 * updateUser itself never throws to its caller.
 */
package app.postpurchase.email

import android.app.Activity
import app.util.isHttpError as isHttpErrorCode
import app.remote.api.ApiClient
import app.util.TokenUtil
import app.util.showErrorOnMainThread
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest

class EmailPromptModel(
    private val activity: Activity,
) : EmailPromptModelContract {

    override suspend fun updateUser(email: String, receiptId: String) {
        try {
            TokenUtil.validateToken()
            try {
                // ApiClient.instance is created with ApiClient(true) only when it is still null;
                // the retry path repeats the same check.
                if (ApiClient.instance == null) {
                    ApiClient.instance = ApiClient(true)
                }
                val apiClient = ApiClient.instance!!
                apiClient.api.sendOrderConfirmedEmail(
                    receiptId,
                    OrderConfirmedEmailRequest(email)
                )
            } catch (e: Exception) {
                // An unauthorized request is retried once after a successful token refresh.
                if (isHttpErrorCode(401, e) && TokenUtil.refreshToken()) {
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(true)
                    }
                    val apiClient = ApiClient.instance!!
                    apiClient.api.sendOrderConfirmedEmail(
                        receiptId,
                        OrderConfirmedEmailRequest(email)
                    )
                } else {
                    // Non-401 errors, and 401s whose refresh returned false, go on to the outer
                    // catch.
                    throw e
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable lets the presenter carry on to the next screen even when sending
            // fails.
            activity.showErrorOnMainThread(e)
        }
    }
}
