/*
 * Returns the Firebase messaging token on the IO dispatcher. It gives null without asking when the
 * stored flag says Google Play is not available.
 */
package app.data.local

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.AppSettings2

class FirebaseTokenFetcher {
    suspend fun fetchFirebaseToken(): String? = withContext(Dispatchers.IO) {
        var fcmToken: String? = null
        if (AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)) {
            val result = FirebaseMessaging.getInstance().token
            // Blocks this IO thread until the task ends and throws if it fails, so the caller sees
            // the failure.
            fcmToken = Tasks.await(result)
        }
        fcmToken
    }
}
