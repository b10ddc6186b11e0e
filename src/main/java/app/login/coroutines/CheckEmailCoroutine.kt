/*
 * Asks the API how an email login should proceed and acts on the returned state. TERMS opens the
 * terms screen, WAIT stores the polling id and starts polling, and PARTNER opens the partner login
 * URL. Failures are first turned into an ApiException where possible, so rate limiting can show
 * its own dialog while other exceptions show a generic error.
 */
package app.login.coroutines

import account.login.LoginError
import androidx.core.os.bundleOf
import app.api.error.ApiException
import app.navigation.LaunchIntentResult
import app.livedata.event.Event
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import settings.AppSettings2

suspend fun checkEmail(viewModel: LoginViewModel, email: String) {
    try {
        try {
            val request = EmailAuthenticateRequest(email = email)
            val response = viewModel.repository.apiService.authenticateByEmail(request)
            
            // Unknown states, and WAIT or PARTNER without their polling id or URL, take no action.
            when (response.state) {
                "TERMS" -> {
                    viewModel.navigationEvent.postValue(
                        LaunchIntentResult(
                            TermsAccessActivity::class.java,
                            bundleOf("email" to viewModel.loginEmail)
                        )
                    )
                }
                "WAIT" -> {
                    // The polling id is saved to settings before polling starts.
                    response.pollingId?.let { pollingId ->
                        AppSettings2.appsettings.edit()
                            .putString("currentPollingId", pollingId)
                            .apply()
                        viewModel.startPolling(pollingId, email)
                    }
                }
                "PARTNER" -> {
                    response.partnerUrl?.let { partnerUrl ->
                        viewModel.openPartnerLogin(partnerUrl, email)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Rethrow as an API error where the failure can be mapped to one
            throw ApiException.parse(throwable) ?: throwable
        }
    } catch (exception: ApiException) {
        // Only the TOO_MANY_REQUESTS code shows a dialog; other API codes end here without one.
        if (exception.code == "TOO_MANY_REQUESTS") {
            viewModel.dialogEvent.postValue(Event(LoginError(8, null)))
        }
    } catch (exception: Exception) {
        // Other exceptions land here, but a Throwable that is not an Exception and cannot be
        // parsed propagates out of the function.
        viewModel.showError(null)
    }
}
