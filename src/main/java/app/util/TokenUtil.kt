/*
 * Keeps the access token current by trading the stored refresh token for new tokens through the
 * API client. validateToken holds a mutex, loads the expiry from settings if it is not in memory,
 * compares it with the current epoch seconds and refreshes once that time has passed. refreshToken
 * stores new tokens on success and logs the user out on 401 or 403.
 */
package app.util

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import com.app.tgtg.model.remote.RefreshToken
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import settings.AppSettings2
import java.util.Calendar
import java.util.TimeZone

object TokenUtil {
    /**
     * Makes concurrent validateToken calls run one at a time; direct refreshToken calls skip it.
     */
    private val mutex = Mutex()

    suspend fun refreshToken(): Boolean {

        //Check if refresh token exists then return if not
        // Now refresh the accessToken;
        if (UserDataManager.refreshToken == null) {
            // Returns before any network call when there is no refresh token.
            return false
        }
        if(ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true);
        }
        val response = ApiClient.instance!!.api.refreshToken(
            RefreshToken().setToken(
                UserDataManager.refreshToken!!
            )
        )
        val payload = response.body()
        // Success needs both a 2xx code and a non-null body.
        if (payload != null && response.isSuccessful) {
            UserDataManager.storeTokens(
                payload.accessToken,
                payload.refreshToken,
                payload.accessTokenTtlSeconds
            )
            return true;
        } else if(response.raw().code == 401) {
            // 401 and 403 differ only in the tracked status label.
            EventTrackingManager.trackEventWithProperties(
                AnalyticsAction.DEBUG_SYSTEM_LOG_OUT,
                mapOf(
                    Pair(
                        "Status_Code", "Unauthorized"
                    )
                )
            )
            UserDataManager.logoutOnUnauthorized()
        } else if(response.raw().code == 403) {
            EventTrackingManager.trackEventWithProperties(
                AnalyticsAction.DEBUG_SYSTEM_LOG_OUT,
                mapOf(
                    Pair(
                        "Status_Code", "Forbidden"
                    )
                )
            )
            UserDataManager.logoutOnUnauthorized()
        }
        // Other failures leave stored tokens unchanged.
        return false;
    }

    suspend fun validateToken() {
        mutex.withLock {
            // Epoch milliseconds do not depend on the time zone.
            val nowInSeconds = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
            if(UserDataManager.accessTokenExpiresAt == null) {
                UserDataManager.accessTokenExpiresAt = AppSettings2.settings.getLong("accessTokenExpiresAtUtc", 0)
            }

            // A missing setting gives 0, so any current time exceeds it and triggers a refresh; at
            // exactly the expiry second no refresh happens, and the refresh result is discarded.
            if(nowInSeconds > (UserDataManager.accessTokenExpiresAt ?: 0L)) {
                //Refresh the token
                refreshToken();
            }
        }
    }

    /** validateToken, under the name the item repository calls it by. */
    suspend fun validateTokenApp() = validateToken()

    /** refreshToken, under the name the item repository calls it by. */
    suspend fun refreshTokenApp(): Boolean = refreshToken()
}
