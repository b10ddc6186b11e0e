/*
 * Fetches the current user from the backend and reconciles it with local state before storing it
 * in UserDataManager. Both backend calls follow the same pattern: validate the token, try the
 * call, and retry it once only if it failed with HTTP 401 and the token refresh succeeded. The
 * data-collection flags always come from local settings. The push flag is sent to the backend only
 * when it differs from the local choice.
 */
package app.user

import settings.AppSettings2
import app.data.local.UserDataManager
import logging.Logger2
import app.remote.api.ApiClient
import app.util.HttpErrors
import app.util.TokenUtil
import analytics.EventTrackingManager

class RefreshUserLambda(val pushEnabled: Boolean) {

    //syncs the local data collection and push settings with the user in the backend
    suspend fun refreshUser() {
        try {
            TokenUtil.validateToken()
            val user = try {
                ApiClient.instance!!.api.getUserData()
            } catch (exception: Exception) {
                // retry once after a successful token refresh on 401
                if (HttpErrors.isHttpError(401, exception) && TokenUtil.refreshToken()) {
                    ApiClient.instance!!.api.getUserData()
                } else throw exception
            }
            // The local flags are written onto the fetched user, but they only reach the backend
            // through the update below, which runs only when the push choice differs.
            user.allowBasicDataCollection = AppSettings2.loadSettings().basicDataAllowed
            user.allowMarketingDataCollection = AppSettings2.loadSettings().marketingDataAllowed
            if (pushEnabled != user.wantsPushNotifications()) {
                user.wantsPushNotifications = pushEnabled
                EventTrackingManager.setPushOptIn(pushEnabled)
                // A failed update is logged and swallowed, so the locally adjusted user is still
                // stored below.
                try {
                    TokenUtil.validateToken()
                    try {
                        ApiClient.instance!!.api.updateUserData(user)
                    } catch (exception: Exception) {
                        if (HttpErrors.isHttpError(401, exception) && TokenUtil.refreshToken()) {
                            ApiClient.instance!!.api.updateUserData(user)
                        } else throw exception
                    }
                } catch (throwable: Throwable) {
                    Logger2.instance.log("Exception Ignored: ${throwable.message}")
                }
            }
            // Reached only when the fetch succeeded, so any earlier failure leaves the stored user
            // unchanged.
            UserDataManager.user = user
        } catch (error: Throwable) {
            // failures are ignored silently
        }
    }
}
