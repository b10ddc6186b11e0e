/*
 * Passes FacebookLogin results to LoginViewModel. A token starts thirdPartyLogin as a Facebook
 * user, errors become an error message, and a cancel posts an idle login state.
 */
package app.login.coroutines

import account.login.LoginState
import account.login.UserType
import logging.Logger2
import app.user.FacebookLogin
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.facebook.FacebookException
import androidx.lifecycle.viewModelScope
import app.livedata.event.Event
import kotlinx.coroutines.launch

class FacebookLoginCallback2(val viewModel: LoginViewModel) :
        FacebookLogin.Callback {
        override fun onSuccess(token: String) {
            // This is launched in viewModelScope because thirdPartyLogin suspends, so the job is
            // cancelled if the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.thirdPartyLogin(token, UserType.FACEBOOK_USER)
            }
        }

        override fun onError(error: FacebookException) {
            Logger2.instance.error("message: " + error.message)
            // A null message makes this check false and takes the generic showError(null) path.
            // Only messages containing CONNECTION_FAILURE get the connection string.
            if (error.message?.contains("CONNECTION_FAILURE") == true) {
                viewModel.showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
            } else {
                viewModel.showError(null)
            }
        }

        /**
         * Cancelling posts login state 4 (IDLE) rather than an error, unlike onError.
         */
        override fun onCancel() {
            viewModel.loginResult.value = Event(
                LoginState(
                    4,
                    null
                )
            )
        }
    }
