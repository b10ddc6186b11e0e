/*
 * Logs in with a Google or Facebook token and sorts any failure into one of three outcomes. The
 * inner try passes every failure through ApiException.parse, so the outer catches see a parsed API
 * error where the parser recognises one and the original throwable otherwise. An API error whose
 * code contains "FAILED_LOGIN", or a login error with code 20, goes to retryIfPending. Every other
 * failure ends in an error message.
 */
package app.login.coroutines

import account.login.UserType
import androidx.lifecycle.viewModelScope
import errors.ApiException
import app.api.error.LoginException
import app.data.local.PlatformInfo
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import kotlinx.coroutines.launch

suspend fun LoginViewModel.thirdPartyComplete(token: String?, type: UserType) {
    try {
        try {
            // Any type other than GOOGLE_USER is sent as "FACEBOOK".
            authRepository.apiService.loginByThirdParty(LoginByThirdPartyRequest(token, PlatformInfo.getPlatform(), if (type == UserType.GOOGLE_USER) "GOOGLE" else "FACEBOOK")).also {
                handleLoginResponse(it)
                // Reached only if handleLoginResponse returns without throwing.
                onLoginComplete(type, "None")
            }
        } catch (e: Throwable) {
            // Turn any failure into an ApiException where the parser recognises it
            throw ApiException.parse(e) ?: e
        }
    } catch (e: ApiException) {
        this.handleApiException(token, e)
    } catch (e: LoginException) {
        this.handleLoginException(token, e)
    } catch (e: Throwable) {
        // Any failure that is neither of the two exception types is reported as a connection
        // problem.
        showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
    }
}

private fun LoginViewModel.handleApiException(token: String?, e: ApiException) {
    // This is a containment check, not equality, so any code that includes "FAILED_LOGIN" takes
    // the retry path.
    if("FAILED_LOGIN" in e.code) {
        this.retryIfPending(token)
    } else {
        showError(R.string.generic_error_servers_are_busy)
    }
}

private fun LoginViewModel.handleLoginException(token: String?, e: LoginException) {
    when {
        e.code == 20 -> {
            retryIfPending(token)
        }
        else -> {
            // Falls back to the servers-busy text when the exception carries no message resource.
            val alertResId = e.msgResId ?: R.string.generic_error_servers_are_busy
            showError(alertResId)
        }
    }
}

private fun LoginViewModel.retryIfPending(token: String?) {
    // If either value is null, nothing is retried and no error is shown.
    if(pendingLabel != null && token != null) {
        viewModelScope.launch { retryThirdPartyLogin(token) }
    }
}
