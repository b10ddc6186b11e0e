/*
 * Logs in with a request token through the repository, hands the response to the view model, then
 * marks the user's email as verified.
 */
package app.login.coroutines

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import settings.AppSettings2

suspend fun authByRequestToken(
    viewModel: LoginViewModel,
    requestToken: String,
    userId: String,
    deviceId: String,
    onSuccess: (Boolean) -> Unit,
    onError: (Int) -> Unit
) {
    try {
        val request = AuthByRequestTokenRequest(requestToken = requestToken, userId = userId, deviceId = deviceId)
        val response = viewModel.repository.authByRequestToken(request)
        viewModel.handleLoginResponse(response)
        viewModel.userManager.getUser().setUserEmailVerified(true)
        // Reports the stored emailSignupOngoing flag, which is false when it was never set.
        onSuccess(AppSettings2.appsettings.getBoolean("emailSignupOngoing", false))
    } catch (e: Exception) {
        // A failure in any step, including handleLoginResponse or the user update, gives the same
        // generic error resource.
        onError(R.string.generic_err_undefined_error)
    }
}
