/*
 * Loads per-user item preferences and app startup data through ApiClient, using the same validate,
 * call, and retry-once-on-401 pattern. refreshStartupData creates the client when it is absent,
 * loads app settings, and then, only for logged-in users, starts a token refresh, loads
 * preferences, and reports the user to tracking.
 */
package app.user

import androidx.core.content.edit
import settings.AppSettings2
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import logging.Logger2
import app.remote.api.ApiClient
import app.util.HttpErrors
import app.util.TokenUtil
import analytics.EventTrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object UserService : CoroutineScope {
    /**
     * The SupervisorJob keeps one failed launched coroutine from cancelling the rest of the scope.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    suspend fun getUserItemPreferences() {
        try {
            //if there is no user then return
            if (UserDataManager.user!!.userId.isNullOrEmpty())
                return
            TokenUtil.validateToken()
            val itemPreferences = try {
                ApiClient.instance!!.api.getItemPreferences(UserDataManager.user!!.userId!!)
            } catch (exception: Exception) {
                // retry once after a successful token refresh on 401
                if (HttpErrors.isHttpError(401, exception) && TokenUtil.refreshToken()) {
                    ApiClient.instance!!.api.getItemPreferences(UserDataManager.user!!.userId!!)
                } else throw exception
            }
            // The key joins the user id with a fixed suffix, for example id "42" gives
            // "42recommendationPreferencesSaved"; it is only ever set to true here.
            if (itemPreferences.enabled) AppSettings2.usersettings.edit {
                putBoolean("${UserDataManager.user!!.userId}recommendationPreferencesSaved", true)
            }
            UserDataManager.userItemPreferences = itemPreferences
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }

    suspend fun refreshStartupData() {
        try {
            // A failure in this block is logged and does not stop the logged-in steps below.
            if (ApiClient.instance == null) ApiClient.instance = ApiClient(true)
            AppSettingsManager.instance.setSettings(ApiClient.instance!!.api.getAppSettings())
        } catch (throwable: Throwable) {
            Logger2.instance.log("Exception Ignored: ${throwable.message}")
        }
        if (UserDataManager.isLoggedIn) {
            // The token refresh is launched without being awaited, so it can overlap
            // getUserItemPreferences, which does its own validation and refresh.
            launch {
                TokenUtil.refreshToken()
            }
            getUserItemPreferences()
            EventTrackingManager.trackBrazeExternalId(
                    UserDataManager.user!!,
                    UserDataManager.userSettings!!
            )
        }
    }
}
