/*
 * Logs in with an email and a partner token through the repository and hands the response to the
 * view model. onSuccess runs only if neither step threw, and any exception becomes the generic
 * error string resource.
 */
package app.login.coroutines

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest

suspend fun authPartnerLogin(
    viewModel: LoginViewModel,
    email: String,
    token: String,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit
) {
    try {
        val request = DirectWebToAppLoginRequest(email = email, token = token)
        val response = viewModel.repository.authPartnerLogin(request)
        viewModel.handleLoginResponse(response)
        onSuccess()
    } catch (e: Exception) {
        onError(R.string.generic_err_undefined_error)
    }
}
