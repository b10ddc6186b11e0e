/*
 * Signs up a Google or Facebook user with the provider's auth token, using the view model's
 * loginType to pick the registration type. The response is handled as a login and the login type
 * is recorded. Failures pass through ApiException2.parse and are shown through
 * showThirdPartySignUpError.
 */
package app.login.coroutines

import account.login.UserType
import app.api.error.ApiException2
import app.api.error.LoginException
import app.data.local.AppSettingsManager
import app.data.local.PlatformInfo
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest

internal suspend fun LoginViewModel.thirdPartySignUp(authToken: String) {
        try {
            try {
                val signUpRequest = SignUpByThirdPartyRequest(
                    auth = authToken,
                    platform = PlatformInfo.getPlatform(),
                    registrationType = when (loginType) {
                        // Only GOOGLE_USER sends GOOGLE; any other value, null included, sends
                        // FACEBOOK.
                        UserType.GOOGLE_USER -> "GOOGLE"
                        else -> "FACEBOOK"
                    },
                    deviceCountry = country!!.iso,
                    requestOptInDialog = !AppSettingsManager.needsOptInPrompt(country!!.iso!!),
                    appVersionCompatible = true
                )

                val response = authRepository.apiService.signUpByThirdParty(signUpRequest)
                handleLoginResponse(response)

                // This runs only after handleLoginResponse returns, and a null loginType is
                // recorded as GOOGLE_USER.
                val userType = loginType ?: UserType.GOOGLE_USER
                setLoginType(userType, "None")

            } catch (t: Throwable) {
                // Rethrow as an API error where the failure can be mapped to one
                throw (ApiException2.parse(t) ?: t)
            }
        } catch (e: ApiException2) {
            // Mapped API errors show the servers-busy message, whereas the email flow shows an
            // undefined error.
            showThirdPartySignUpError(R.string.generic_error_servers_are_busy)
        } catch (e: LoginException) {
            showThirdPartySignUpError(e.msgResId)
        } catch (e: Throwable) {
            showThirdPartySignUpError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
