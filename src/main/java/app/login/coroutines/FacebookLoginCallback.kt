/*
 * Callback passed as loginFunc that starts Facebook login on the activity's view model.
 */
package app.login.coroutines

import com.app.tgtg.activities.login.LoginActivity

class FacebookLoginCallback(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loginWithProvider("Facebook")
    }
}
