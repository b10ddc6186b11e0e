package app.login.coroutines

import android.app.PendingIntent
import android.widget.Toast
import com.app.tgtg.activities.login.SplashActivity
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import extensions.HttpErrors
import intents.PendingIntentFlags
import kotlinx.coroutines.launch
import playservices.ErrorCodes
import security.SecurityProvider
import app.user.UserService

suspend fun SplashActivity.updateStartupData(retryOnSslError: Boolean) {
    try {
        UserService().refreshStartupData()
    } catch (e: Throwable) {
        // Only an SSL failure is retried, and only once, since the retry passes false and a second
        // SSL failure stops there.
        val isUpdateError = e is javax.net.ssl.SSLException
        if(isUpdateError && retryOnSslError) {
            try {
                // Installing the security provider may clear the SSL failure; both Play services
                // errors are reported to the user, and the retry runs either way.
                SecurityProvider.install(applicationContext)
            } catch(e: GooglePlayServicesRepairableException) {
                var intent = com.google.android.gms.common.GoogleApiAvailability.d.a(applicationContext, "n", e.b)
                val pendingIntent: PendingIntent? = if(intent == null) null else {
                    val requestCode = 0
                    // Request code 0 with FLAG_UPDATE_CURRENT means a later intent for the same
                    // request replaces this one's extras.
                    val flags = PendingIntentFlags.defaultFlags or PendingIntent.FLAG_UPDATE_CURRENT
                    PendingIntent.getActivity(applicationContext, requestCode, intent, flags)
                }
                com.google.android.gms.common.GoogleApiAvailability.d.g(applicationContext, e.b, pendingIntent)
            } catch(e: GooglePlayServicesNotAvailableException) {
                val errorCode = e.b
                ErrorCodes.describe(errorCode).also {
                    Toast.makeText(this@updateStartupData, it, Toast.LENGTH_LONG).show()
                }
            }
            // SplashActivity is itself the coroutine scope for the retry
            launch {
                updateStartupData(false)
            }
        } else if (HttpErrors.isHttpError(401, e)) {
            userDataManager.onUnauthorized()
        }
    }
}
