/*
 * Callback passed as loginFunc that starts email login on the activity's view model.
 */
package app.login.coroutines

import com.app.tgtg.activities.login.LoginActivity

class EmailLoginCallback(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loginWithProvider("Email")
    }
}
