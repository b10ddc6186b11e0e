/*
 * Callback passed as loginFunc that starts Google login on the activity's view model.
 */
package app.login.coroutines

import com.app.tgtg.activities.login.LoginActivity

class GoogleLoginCallback(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loginWithProvider("Google")
    }
}
