package app.manufacturer

import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.manufacturer.request.TermsAndConditionsType
import com.app.tgtg.model.remote.manufacturer.request.UpdateConsentRequest
import app.util.TokenUtil
import app.util.HttpErrors
import logging.Logger2
import java.net.HttpURLConnection

/**
 * Sends the user's manufacturer terms consent; failures are logged rather than thrown.
 */
internal suspend fun updateManufacturerConsentCoroutine(viewModel: FragmentManufacturerViewModel) {
    // Checks the token before the first request.
    TokenUtil.validateToken()
    try {
        try {
            // A missing terms version is sent as 0.
            val requestBody = UpdateConsentRequest(TermsAndConditionsType.MANUFACTURER, viewModel.userSession.getUserSettings().manufacturerTermsVersion ?: 0)
            viewModel.userRepository.apiService.approveTerms(requestBody)
        } catch (e: Exception) {
            if (HttpErrors.hasStatus(HttpURLConnection.HTTP_UNAUTHORIZED, e)) {
                throw e
            }
            Logger2.log("error saving mnu user consent, e = ${e.message}")
        }
    } catch (e: Exception) {
        // On 401 the token is refreshed and the request is sent once more
        if (!HttpErrors.hasStatus(HttpURLConnection.HTTP_UNAUTHORIZED, e)) {
            throw e
        }
        try {
            // If the refresh fails, the original error is logged.
            if (!TokenUtil.refreshToken()) throw e
            val requestBody = UpdateConsentRequest(TermsAndConditionsType.MANUFACTURER, viewModel.userSession.getUserSettings().manufacturerTermsVersion ?: 0)
            viewModel.userRepository.apiService.approveTerms(requestBody)
        } catch (retryException: Exception) {
            Logger2.log("error saving mnu user consent, e = ${retryException.message}")
        }
    }
}

/**
 * The consent save as a coroutine body, for callers that start it with launch from Java
 * (MagicParcelClickListener). The continuation argument is the compiled coroutine's and is not
 * used; launch supplies its own.
 */
class UpdateManufacturerConsentCoroutine(
    private val viewModel: FragmentManufacturerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        updateManufacturerConsentCoroutine(viewModel)
    }
}
