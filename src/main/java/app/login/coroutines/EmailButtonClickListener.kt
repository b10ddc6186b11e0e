/*
 * Handles the email login button. If signup is enabled in the current settings, email login starts
 * at once. Otherwise the login dialog is shown and given EmailLoginCallback, which starts the same
 * email login when invoked.
 */
package app.login.coroutines

import android.view.View
import com.app.tgtg.activities.login.LoginActivity
import settings.AppSettings2
import settings.current
import settings.showLoginDialog

class EmailButtonClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (AppSettings2.current().isSignupEnabled) {
            activity.viewModel.loginWithProvider("Email")
        } else {
            AppSettings2.showLoginDialog(
                supportFragmentManager = activity.supportFragmentManager,
                showCancelableDialog = true,
                fromDeepLink = activity.fromDeepLink,
                isLoggedIn = activity.userDataManager.isLoggedIn,
                loginFunc = EmailLoginCallback(activity)
            )
        }
    }
}
