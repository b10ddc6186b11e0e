/*
 * Passes Google sign-in results to LoginViewModel and launches thirdPartyLogin as a Google user on
 * success.
 */
package app.login.coroutines

import account.login.UserType
import app.user.GoogleLogin
import com.app.tgtg.activities.login.LoginViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GoogleSignInCallback(val viewModel: LoginViewModel) :
        GoogleLogin.Callback {
        override fun onSuccess(token: String) {
            viewModel.viewModelScope.launch {
                viewModel.thirdPartyLogin(token, UserType.GOOGLE_USER)
            }
        }

        /**
         * Unlike the Facebook callback, a cancelled Google sign-in is reported through
         * showError(null) rather than an idle state.
         */
        override fun onCancel() {
            viewModel.showError(null)
        }
    }
