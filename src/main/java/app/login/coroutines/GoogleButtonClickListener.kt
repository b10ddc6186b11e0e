/*
 * Handles the Google login button by checking, in order, Google Play Services, the network and the
 * signup setting. Play Services must report SUCCESS first; otherwise the user gets either the Play
 * Services error dialog or a long unsupported-device toast, and nothing else happens. After that
 * it works like the Facebook button: an offline toast, direct Google login when signup is enabled,
 * or the login dialog with GoogleLoginCallback.
 */
package app.login.coroutines

import android.view.View
import android.widget.Toast
import app.util.isNetworkConnected
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import settings.AppSettings2
import settings.current
import settings.showLoginDialog

class GoogleButtonClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        
        if (result != ConnectionResult.SUCCESS) {
            // Errors the user can resolve get the Play Services error dialog
            if (result == ConnectionResult.SERVICE_MISSING ||
                result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                result == ConnectionResult.SERVICE_DISABLED ||
                result == ConnectionResult.SERVICE_INVALID
            ) {
                // 400 is the request code for the dialog's result, and getErrorDialog may return
                // null, in which case nothing is shown.
                googleApiAvailability.getErrorDialog(activity, result, 400, null)?.show()
            } else {
                // Any other non-success result is treated as an unsupported device.
                Toast.makeText(activity, "This device is not supported", Toast.LENGTH_LONG).show()
            }
            return
        }
        
        if (activity.isNetworkConnected()) {
            if (AppSettings2.current().isSignupEnabled) {
                activity.viewModel.loginWithProvider("Google")
            } else {
                AppSettings2.showLoginDialog(
                    supportFragmentManager = activity.supportFragmentManager,
                    showCancelableDialog = true,
                    fromDeepLink = activity.fromDeepLink,
                    isLoggedIn = activity.userDataManager.isLoggedIn,
                    loginFunc = GoogleLoginCallback(activity)
                )
            }
        } else {
            Toast.makeText(activity, activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
        }
    }
}
