package app.item.repository

import android.content.Context
import analytics.EventTrackingManager
import app.data.local.AppSettingsManager
import app.data.local.DataGateway
import app.data.local.ImpressionDao
import app.data.local.LocationChecker
import app.data.local.OrderDao
import app.data.local.UserDataManager
import app.remote.api.ApiService
import app.retrofit.coroutines.ApiResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import model.UserTrackingSettings
import org.json.JSONObject
import app.util.DateFormatter
import java.util.Date
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import okhttp3.ResponseBody
import settings.AppSettings2

/**
 * The signed-in user's account on the server: reads the user and their settings, writes changes
 * back, and keeps UserDataManager in step with every answer.
 */
class OrderSyncer(
    val context: Context,
    val apiService: ApiService,
    val locationManager: LocationChecker,
    val userDataManager: UserDataManager,
    val appSettingsManager: AppSettingsManager,
    val eventTrackingManager: EventTrackingManager,
    val impressionDao: ImpressionDao,
    val orderDao: OrderDao,
    val dataGateway: DataGateway
) {
    /** The stored user; the getter of UserDataManager.user never gives null. */
    fun getUserData(): UserData = userDataManager.user!!

    /** The stored settings; read from storage on first use, or empty settings when none are stored. */
    fun getUserSettings(): UserSettings = userDataManager.userSettings ?: UserSettings()

    fun getSettings(): UserSettings = getUserSettings()

    suspend fun fetchUser(): UserData = apiService.getUserData().also { userDataManager.user = it }

    suspend fun fetchUserSettings(): UserSettings =
        apiService.getUserSettings().also { userDataManager.userSettings = it }

    /** The user's settings as the server has them now. */
    suspend fun getMe(): UserSettings = fetchUserSettings()

    suspend fun updateUserData(data: UserData): UserData =
        apiService.updateUserData(data).also { userDataManager.user = it }

    suspend fun updateUser(data: UserData): UserData = updateUserData(data)

    suspend fun syncUserData(data: UserData): UserData = updateUserData(data)

    /** Reloads the user and then their settings. */
    suspend fun refresh() {
        fetchUser()
        fetchUserSettings()
    }

    /** Sets up a store for the user in the country with this id. */
    suspend fun registerStore(countryCode: String, name: String): ResponseBody =
        apiService.selfOnboard(SelfOnboardRequest(countryCode, name))

    /** Confirms the user's e-mail address with the token from the confirmation link. */
    suspend fun requestLoginCode(token: String): ApiResult<ResponseBody> =
        ApiResult.of { apiService.confirmEmail(token).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }.body() ?: okhttp3.ResponseBody.create(null, "") }

    /** The how-it-works card shows until the user dismisses it; the flag is kept per user. */
    fun isHowItWorksEnabled(): Boolean =
        !AppSettings2.usersettings.getBoolean(userDataManager.userId + "howDoesItworkCardDismissed", false)

    /** The careers card shows until the user dismisses it; the flag is kept per user. */
    fun isJobApplicationEnabled(): Boolean =
        !AppSettings2.usersettings.getBoolean("${userDataManager.userId}_careersCardDismissed", false)

    fun getUser(): UserData = getUserData()

    /** Reloads the user and their settings from the server (after a payment, a login...). */
    suspend fun sync() = refresh()

    /** Whether the address is verified or a change is pending, as the server has it now. */
    suspend fun getEmailStatus(): EmailStatusResponse = apiService.getEmailStatus()

    /** Asks the server to mail a confirmation link to the new address; throws on a refusal. */
    suspend fun postEmailChange(newEmail: String): ResponseBody =
        apiService.requestEmailChange(EmailChangeRequest(newEmail))

    /** Sends the verification mail for the current address again. */
    suspend fun resendVerificationEmail(): ResponseBody =
        apiService.resendWelcomeEmail(ResendWelcomeEmailRequest(userDataManager.userId ?: ""))

    suspend fun getMoneySaved(): MoneySavedResponse = apiService.getMoneySaved(userDataManager.userId ?: "")

    /** The CO2e the user's orders saved, with its everyday equivalents. */
    suspend fun fetchDranoNia(): DranoNiaResponse = apiService.getDranoNia(userDataManager.userId ?: "")

    /** Asks the server to mail the user a copy of their data. */
    suspend fun exportUserData(request: ExportUserRequest): ResponseBody =
        apiService.exportUserData(userDataManager.userId ?: "", request)

    /** Deletes the account on the server; the caller clears the session afterwards. */
    suspend fun deleteUser(request: DeleteUserRequest): ResponseBody =
        apiService.deleteUser(userDataManager.userId ?: "", request)

    /**
     * Ends the session on the server and then on the device; the device session is cleared even
     * when the server cannot be reached.
     */
    suspend fun logout() {
        try {
            apiService.logout()
        } catch (e: Exception) {
        } finally {
            userDataManager.removeUser()
        }
    }

    /** Stores the push opt-in in the user's profile on the server. */
    suspend fun setNotificationsEnabled(enabled: Boolean): UserData =
        updateUserData(getUserData().copy(wantsPushNotifications = enabled))

    /**
     * The consent screen's events go out as anonymous tracking events, since the user may not be
     * signed in yet; the token and id are sent when known.
     */
    suspend fun notifyConsentWasShown(userToken: String?, userId: String?, isLoggedIn: Boolean?, isFromDeeplink: Boolean?) =
        sendConsentEvent("CONSENT_SCREEN_SHOWN", userToken, userId, isLoggedIn, isFromDeeplink, null)

    suspend fun notifyConsentWasAccepted(userToken: String?, userId: String?, isLoggedIn: Boolean?, isFromDeeplink: Boolean?) =
        sendConsentEvent(
            "CONSENT_SCREEN_ACCEPTED", userToken, userId, isLoggedIn, isFromDeeplink,
            AppSettings2.getUserTrackingSettings()
        )

    /** Reports the consent the user saved; nothing is sent while no consent is loaded. */
    suspend fun updateUserTrackingSettings(settings: UserTrackingSettings?) {
        settings ?: return
        sendConsentEvent("TRACKING_CONSENT_UPDATED", null, userDataManager.userId, userDataManager.isLoggedIn, null, settings)
    }

    private suspend fun sendConsentEvent(
        type: String,
        userToken: String?,
        userId: String?,
        isLoggedIn: Boolean?,
        isFromDeeplink: Boolean?,
        settings: UserTrackingSettings?
    ): ResponseBody {
        val data = JSONObject()
        userToken?.let { data.put("user_token", it) }
        userId?.let { data.put("user_id", it) }
        isLoggedIn?.let { data.put("is_logged_in", it) }
        isFromDeeplink?.let { data.put("is_from_deeplink", it) }
        settings?.let {
            data.put("is_opted_in", it.isOptedIn)
            data.put("advertising_enabled", it.advertisingEnabled)
        }
        val event = TrackingEventRequest(
            type,
            data.toString(),
            DateFormatter.timestampUTCFormat.get()!!.format(Date()),
            DateFormatter.timestampLocalFormat.get()!!.format(Date())
        )
        return apiService.sendAnonymousTrackingEvents(ConsentScreenEventRequest(listOf(event)))
    }

    /** The API the repository calls, for the screens that call an endpoint directly. */
    val api: ApiService get() = apiService

    /** The stored user, as a property. */
    @get:JvmName("userValue")
    val user: UserData get() = getUserData()

    fun getCurrentUser(): UserData = getUserData()

    /** The user's settings (links, flags) as stored. */
    fun config(): UserSettings = getUserSettings()

    suspend fun fetchMoneySaved(): MoneySavedResponse = getMoneySaved()

    /** Clears the session on the device (after the account was deleted on the server). */
    fun removeUser() = userDataManager.removeUser()
}
