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
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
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

    /** Asks the server to mail a confirmation to this address. */
    suspend fun requestLoginCode(email: String): ApiResult<ResponseBody> =
        ApiResult.of { apiService.requestEmailChange(EmailChangeRequest(email)) }

    /** The how-it-works card shows until the user dismisses it; the flag is kept per user. */
    fun isHowItWorksEnabled(): Boolean =
        !AppSettings2.usersettings.getBoolean(userDataManager.userId + "howDoesItworkCardDismissed", false)

    /** The careers card shows until the user dismisses it; the flag is kept per user. */
    fun isJobApplicationEnabled(): Boolean =
        !AppSettings2.usersettings.getBoolean("${userDataManager.userId}_careersCardDismissed", false)
}
