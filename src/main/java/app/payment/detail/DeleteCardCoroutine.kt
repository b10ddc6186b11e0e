/*
 * Deletes a saved card on the server, reports the outcome to the view model, and cleans up local
 * records only on success. The flow is: validate the token, call the API (retried once after a
 * token refresh on HTTP 401), report the result, then clear the card's settings entries,
 * repository value and keystore entry. Every exception on this path is caught and reported as a
 * failed deletion.
 */
package app.payment.detail

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import app.util.TokenUtil
import app.util.isHttpError as hasStatusCode
import app.remote.api.ApiClient
import settings.AppSettings2 as AppSettings
import app.checkout.authpayload.removeCardToken
import app.checkout.authpayload.removeCardOrder
import timber.log.Timber
import java.net.HttpURLConnection
import java.security.KeyStore

class DeleteCardCoroutine(
    private val isPrimary: Boolean,
    private val viewModel: PaymentDetailViewModel,
    private val cardPosition: Int,
    private val request: DeleteCardRequest,
) {

    suspend fun run() {
        try {
            TokenUtil.validateToken()
            val response = deleteCardWithRetry(request)
            // The match is case-insensitive; any other result is still sent, and the local cleanup
            // below runs only on success.
            val result = response.result.equals("success", true)
            // Both branches report the same way, and the view model hears the result before the
            // local cleanup below.
            if (isPrimary) {
                viewModel.onCardDeleted(result, cardPosition)
            } else {
                viewModel.onCardDeleted(result, cardPosition)
            }
            if (!result) return
            // cardIdentifier must be non-null. If it is null, the !! throws, the catch below runs,
            // and the card is reported as not deleted.
            AppSettings.markCardDeleted(request.cardIdentifier!!)
            AppSettings.removeCardToken(request.cardIdentifier)
            AppSettings.removeCardOrder(request.cardIdentifier)
            viewModel.paymentRepository.storeRemoteValue(request.cardIdentifier!!)

            // The Android keystore must be loaded with null before use. The entry removed is the
            // one aliased by the card identifier.
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(request.cardIdentifier)
            }
        } catch (ex: Exception) {
            // Failures for a primary card are reported without logging; other failures are logged
            // with Timber first.
            if (isPrimary) {
                viewModel.onCardDeleted(false, cardPosition)
            } else {
                Timber.e(ex)
                viewModel.onCardDeleted(false, cardPosition)
            }
        }
    }

    @Throws(Exception::class)
    private suspend fun deleteCardWithRetry(data: DeleteCardRequest): DeleteCardResponse {
        try {
            return callDeleteCardApi(data)
        } catch (ex: Exception) {
            // Only a 401 leads to a token refresh, and then to exactly one more call. A failed
            // refresh or any other error rethrows the original exception.
            if (hasStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED, ex)) {
                val result = TokenUtil.refreshToken()
                if (result) {
                    return callDeleteCardApi(data)
                }
            }
            throw ex
        }
    }

    @Throws(Exception::class)
    private suspend fun callDeleteCardApi(data: DeleteCardRequest): DeleteCardResponse {
        // The shared ApiClient is created lazily on first use and reused by later calls.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }

        return ApiClient.instance!!.api.deleteCard(data)
    }
}
