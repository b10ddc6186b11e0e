/*
 * Signs a user up by email from LoginViewModel: it builds a request from the selected country,
 * platform and email, sends it, and acts on the returned state. An AUTHENTICATED reply is handled
 * at once as a login. A WAIT reply stores the polling ID and starts polling. Failures pass through
 * ApiException2.parse and are then mapped to a message for showEmailSignUpError.
 */
package app.login.coroutines

import account.login.UserType
import app.api.error.ApiException2
import app.api.error.LoginException
import app.data.local.AppSettingsManager
import app.data.local.PlatformInfo
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest

internal suspend fun LoginViewModel.emailSignUp() {
        try {
            try {
                // Country must be set before this call, because a null country or ISO code throws
                // here. requestOptInDialog is sent as the negation of needsOptInPrompt for the
                // same ISO code.
                val signUpRequest = SignUpByEmailRequest(
                    deviceCountry = country!!.iso,
                    platform = PlatformInfo.getPlatform(),
                    email = email,
                    requestOptInDialog = !AppSettingsManager.needsOptInPrompt(country!!.iso!!),
                    appVersionCompatible = true
                )

                val response = authRepository.apiService.signUpByEmail(signUpRequest)

                // Any other state, or a missing loginResponse or pollingId, ends the method
                // without showing anything.
                when (response.state) {
                    "AUTHENTICATED" -> {
                        response.loginResponse?.let {
                            handleLoginResponse(it)
                            setLoginType(UserType.EMAIL_USER, "None")
                        }
                    }
                    "WAIT" -> {
                        response.pollingId?.let { pollingId ->
                            // Store the polling ID for later use
                            AppSettings2.appsettings
                                .edit()
                                .putString("currentPollingId", pollingId)
                                .apply()

                            // Start polling for the email signup
                            email?.let { email ->
                                AppSettings2.appsettings
                                    .edit()
                                    .putBoolean("emailSignupOngoing", true)
                                    .apply()

                                // The polling ID and the ongoing flag are saved before polling
                                // starts. A null email keeps the saved ID but neither sets the
                                // flag nor polls.
                                pollForEmailSignup(pollingId, email)
                            }
                        }
                    }
                }

            } catch (t: Throwable) {
                // Rethrow as an API error where the failure can be mapped to one
                throw (ApiException2.parse(t) ?: t)
            }
        } catch (e: ApiException2) {
            showEmailSignUpError(R.string.generic_err_undefined_error)
        } catch (e: LoginException) {
            showEmailSignUpError(e.msgResId)
        } catch (e: Throwable) {
            showEmailSignUpError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
