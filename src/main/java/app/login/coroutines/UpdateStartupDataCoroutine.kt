/*
 * Refreshes the splash screen's startup data and recovers once from an SSL failure. On an
 * SSLException with retryOnSslError true, it asks Play services to update the security provider.
 * It reports a repairable Play services problem as a notification and an unavailable one as a
 * toast. In every one of those cases it then retries with the flag off. A 401 failure logs the
 * user out, and other failures are ignored.
 */
package app.login.coroutines

import android.widget.Toast
import com.app.tgtg.activities.login.SplashActivity
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import app.util.HttpErrors
import kotlinx.coroutines.launch
import com.google.android.gms.security.ProviderInstaller
import app.user.UserService

suspend fun SplashActivity.updateStartupData(retryOnSslError: Boolean) {
    try {
        UserService.refreshStartupData()
    } catch (e: Throwable) {
        val isUpdateError = e is javax.net.ssl.SSLException
        // The retry below runs even when installIfNeeded throws, because both catch blocks fall
        // through to it.
        if(isUpdateError && retryOnSslError) {
            try {
                ProviderInstaller.installIfNeeded(applicationContext)
            } catch(e: GooglePlayServicesRepairableException) {
                // Shows the system notification that leads to the fix.
                com.google.android.gms.common.GoogleApiAvailability.getInstance().showErrorNotification(applicationContext, e.connectionStatusCode)
            } catch(e: GooglePlayServicesNotAvailableException) {
                val errorCode = e.errorCode
                // Turns the Play services error code into a readable message shown as a long
                // toast.
                com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorString(errorCode).also {
                    Toast.makeText(this@updateStartupData, it, Toast.LENGTH_LONG).show()
                }
            }
            // SplashActivity is itself the coroutine scope for the retry
            launch {
                // Passing false limits the recovery to one retry: a second SSL failure is not
                // retried.
                updateStartupData(false)
            }
        } else if (HttpErrors.isHttpError(401, e)) {
            // Only a 401 response clears the session.
            userDataManager.logoutOnUnauthorized()
        }
    }
}
