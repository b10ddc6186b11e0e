/*
 * Handles the Facebook login button, which first needs a network connection; when offline it only
 * shows a short toast. When online it follows the email button's rule: with signup enabled
 * Facebook login starts at once, otherwise the login dialog is given FacebookLoginCallback.
 */
package app.login.coroutines

import android.view.View
import android.widget.Toast
import app.util.isNetworkConnected
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import settings.AppSettings2
import settings.current
import settings.showLoginDialog

class FacebookButtonClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The network check comes before the settings check, so offline users never see the login
        // dialog.
        if (activity.isNetworkConnected()) {
            if (AppSettings2.current().isSignupEnabled) {
                activity.viewModel.loginWithProvider("Facebook")
            } else {
                AppSettings2.showLoginDialog(
                    supportFragmentManager = activity.supportFragmentManager,
                    showCancelableDialog = true,
                    fromDeepLink = activity.fromDeepLink,
                    isLoggedIn = activity.userDataManager.isLoggedIn,
                    loginFunc = FacebookLoginCallback(activity)
                )
            }
        } else {
            Toast.makeText(activity, activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
        }
    }
}
