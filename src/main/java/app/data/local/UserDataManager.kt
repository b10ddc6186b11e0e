/*
 * Keeps the signed-in user, that user's settings, item preferences and tokens in memory, and loads
 * each lazily from JSON strings in AppSettings2 on first read. Writes go back to those strings
 * when a setter runs. A missing context, missing JSON or a parse failure makes the user, settings
 * and item-preference getters fall back to empty default objects. removeUser clears everything:
 * polling work, push token, tokens, keystore entries, the orders table and the settings store.
 * logoutOnUnauthorized runs removeUser under a mutex and then calls onLogout.
 */
package app.data.local

import android.content.Context
import androidx.appcompat.widget.f0_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.work.WorkManager
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import analytics.EventTrackingManager
import app.widget.favourites.FavouritesWidgetHelper
import crash.CrashReporter
import app.model.DayPeriod
import app.model.FoodCategory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import settings.AppSettings2

object UserDataManager {
    @get:JvmName("getUserOrNull")
    var user: UserData? = null
        get() {
            // On first read, absent JSON or a parse exception falls back to empty user data, so
            // field is set even when nothing was stored and later reads skip parsing.
            if (field == null) {
                val userJson = if (context != null) AppSettings2.getUserDataJson() else null
                field = try {
                    userJson?.let { UserData.fromJson(it) }
                } catch (ex: Exception) {
                    null
                } ?: UserData.getEmptyUserData()
                // The userId cache and event tracking are updated only on this lazy load.
                userId = field?.userId
                EventTrackingManager.setUserId2(field!!)
            }
            return field
        }
        set(value) {
            // The notification permission from the system overwrites wantsPushNotifications before
            // storing, so the saved value follows the device rather than the caller.
            if (context != null && value != null) {
                value.wantsPushNotifications = NotificationManagerCompat
                    .from(context!!)
                    .areNotificationsEnabled()
            }
            field = value
            userId = value?.userId
            Logger2.instance.log("UPDATE: storeUser")
            if (context != null && value != null) {
                // Widgets are refreshed only when AppSettings2 reports no stored user JSON before
                // this write.
                if (AppSettings2.getUserDataJson() == null)
                    FavouritesWidgetHelper.refreshWidgets(context!!)

                AppSettings2.settings.edit { putString("currentUserId", value.userId) }
                // If serialization throws, the setter returns early: memory and currentUserId are
                // already updated, but currentUser keeps its previous JSON.
                val userJson = try {
                    value.toJson()
                } catch (e: Exception) {
                    return
                }
                AppSettings2.settings.edit { putString("currentUser", userJson) }
            } else if (value == null) {
                AppSettings2.settings.edit { putString("currentUser", null) }
                AppSettings2.settings.edit { putString("currentUserId", null) }
            }
        }

    var userId: String? = null
        get() {
            // The stored currentUserId string is used first. If it is absent but user JSON exists,
            // the id comes from the lazily loaded user. Otherwise the id stays null and isLoggedIn
            // is false.
            if (field == null) {
                when {
                    AppSettings2.settings.getString(
                        "currentUserId",
                        null
                    ) != null -> field = AppSettings2.settings.getString("currentUserId", null)

                    AppSettings2.getUserDataJson() != null ->
                        field = user?.userId
                }
            }
            return field
        }

    /**
     * An empty id string also counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = !userId.isNullOrEmpty()

    var userItemPreferences: UserItemPreferences? = null
        get() {
            // This uses the same lazy pattern as user; without a context, JSON or a successful
            // parse it falls back to a default UserItemPreferences().
            if (field == null) {
                val userItemPreferencesJson = if (context != null)
                    AppSettings2.settings.getString("userItemPreferencesJson", null)
                else null
                field = try {
                    userItemPreferencesJson?.let { UserItemPreferences.fromJson(it) }
                } catch (ex: Exception) {
                    null
                } ?: UserItemPreferences()
            }
            return field
        }
        set(value) {
            var d = value
            // Assigning null is ignored: the field keeps its old value and nothing is written. d
            // is the same object as value, so the fills below change the caller's instance in
            // place.
            d ?: return

            // A null or empty list is filled with every FoodCategory name except SHOW_ALL; for
            // example, entries A, B and SHOW_ALL would give [A, B].
            if (d.itemCategories.isNullOrEmpty()) {
                d.itemCategories = ArrayList()
                d.itemCategories!!.addAll(FoodCategory.values().map { it.name } as MutableList<String>)
                d.itemCategories!!.remove("SHOW_ALL")
            }
            // A null or empty list is filled with every DayPeriod name, with none removed.
            if (d.collectionTimeRanges.isNullOrEmpty()) {
                d.collectionTimeRanges = ArrayList()
                d.collectionTimeRanges!!.addAll(DayPeriod.values().map { it.name } as MutableList<String>)
            }

            // enabled is forced to true when this check, keyed by the user id, returns false.
            // user!! relies on the user getter always producing a value.
            if (
                !f0_2.k(
                    user!!.userId,
                    "recommendationPreferencesSaved", AppSettings2.userSettingsPreferences, false
                )
                && !d.enabled
            ) {
                d.enabled = true
            }

            field = d
            if (context != null) {
                // If toJson throws, the field already holds the new preferences, but storage keeps
                // the old JSON.
                val jsonData = try {
                    d.toJson()
                } catch (ex: Exception) {
                    return
                }
                AppSettings2.settings.edit { putString("userItemPreferencesJson", jsonData) }
            }
        }

    @get:JvmName("getUserSettingsOrNull")
    var userSettings: UserSettings? = null
        get() {
            // This uses the same lazy pattern as user, falling back to a default UserSettings().
            if (field == null) {
                val userSettingsJson = if (context != null)
                    AppSettings2.settings.getString("userSettingsJson", null)
                else null
                field = try {
                    userSettingsJson?.let { UserSettings.fromJson(it) }
                } catch (ex: Exception) {
                    null
                } ?: UserSettings()
            }
            return field
        }
        set(value) {
            // Inside the setter, field is the backing value and does not trigger the lazy load.
            // The listener therefore fires only if settings were already loaded, the new value is
            // non-null and showManufacturerItems changed; for example, false to true calls
            // onResult(true).
            if (
                field != null &&
                ((value == null || field?.showManufacturerItems != value.showManufacturerItems))
                && settingsListener != null &&
                value != null
            ) {
                settingsListener?.onResult(value.showManufacturerItems)
            }

            field = value
            Logger2.instance.log("UPDATE: storeUserSettings")
            if (context != null) {
                val json = try {
                    // A null value returns here, so setting null leaves userSettingsJson in
                    // storage unchanged.
                    value?.toJson() ?: return
                } catch (ex: Exception) {
                    return
                }
                AppSettings2.settings.edit { putString("userSettingsJson", json) }
            }
        }


    /**
     * This gates the stored reads and writes of user, item preferences and settings; while it is
     * null, those setters change only memory.
     */
    var context: Context? = null
    var settingsListener: ResultCallback? = null
    /**
     * Unlike refreshToken, this has no getter that reads the stored value back.
     */
    var accessToken: String? = null
    var refreshToken: String? = null
        get() {
            // This is reloaded from the stored refreshToken string whenever the field is null.
            if (field == null &&
                AppSettings2.settings.getString(
                    "refreshToken",
                    null
                ) != null
            ) field = AppSettings2.settings.getString("refreshToken", null)
            return field
        }
    var accessTokenExpiresAt: Long? = null
    var panicDismissed: Boolean = false
    var onLogout: (() -> Unit)? = null
    /**
     * Concurrent logoutOnUnauthorized callers run removeUser and onLogout one after another, not
     * together; each caller still runs both.
     */
    val mutex = Mutex()

    suspend fun logoutOnUnauthorized() {
        mutex.withLock {
            removeUser()
            onLogout?.invoke()
        }
    }

    fun removeUser() {
        context?.let {
            WorkManager.getInstance(it)
                .cancelUniqueWork("UserPolling2")
        }
        AppSettings2.setPushToken("")
        // The user setter with null clears the currentUser keys, while the userSettings setter
        // with null only drops the in-memory value.
        user = null
        userSettings = null
        storeTokens(null, null, null)
        AppSettings2.appSettings.edit { putLong("heartbeat", 0L) }
        // Every alias listed by AppSettings2 is deleted from the Android keystore. A
        // KeyStoreException on one alias is swallowed, so the remaining aliases are still tried.
        val ks = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        AppSettings2.getKeyAliases().forEach {
            try {
                ks.deleteEntry(it)
            } catch (_: KeyStoreException) {
            }
        }
        settingsListener = null
        context?.let {
            val localDatabase = LocalDatabase.getInstance(it)
            // The database work is launched on GlobalScope, so removeUser returns before the
            // orders are deleted.
            GlobalScope.launch {
                // Failures while clearing the local data are ignored
                try {
                    localDatabase.orderDao().deleteAll()

                    AppSettings2.getKeyAliases().forEach { alias ->
                        localDatabase.dataGateway().storeRemoteValue(alias)
                    }
                } catch (_: Throwable) {
                }
            }
        }
        if (AppSettings2.appConfig.crashReportingEnabled)
            CrashReporter.getInstance().setUserId("")
        // Clearing the settings last removes every key written earlier in this method, including
        // the null tokens just stored.
        AppSettings2.settings.edit { clear() }
    }

    val isPanicActive: Boolean
        get() {
            if (userSettings == null) {
                userSettings
            }
            // Panic is active only when panicMessage is non-empty and panicDismissed is false; an
            // empty message gives false.
            return userSettings?.panicMessage != null &&
                (userSettings?.panicMessage?.length ?: 0) > 0 &&
                !panicDismissed
        }

    /**
     * The tokens are replaced in memory and storage as given, nulls included. A null expiresIn
     * keeps the previous expiry. For example, 1000 s now plus an expiresIn of 3600 stores 4600.
     */
    fun storeTokens(accessToken: String?, refreshToken: String?, expiresIn: Long?) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        AppSettings2.settings.edit { putString("accessToken", accessToken) }
        AppSettings2.settings.edit { putString("refreshToken", refreshToken) }
        if (expiresIn != null) {
            // Expiry is stored as UTC epoch seconds
            val expiresAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000 + expiresIn
            accessTokenExpiresAt = expiresAt
            AppSettings2.settings.edit { putLong("accessTokenExpiresAtUtc", expiresAt) }
        }
    }

    val needsEmailVerification: Boolean
        get() {
            if (userSettings == null) {
                userSettings
            }
            // A null verification flag is not treated as unverified. An active email-change
            // request needs verification only while no panic message is active.
            return userSettings?.isUserEmailVerified == false ||
                (userSettings?.hasActiveEmailChangeRequest == true && !isPanicActive)
        }

    /** The user; never null, as the getter of [user] falls back to empty user data. */
    fun getUser(): UserData = user!!

    /** The settings; never null, as the getter of [userSettings] falls back to empty settings. */
    fun getUserSettings(): UserSettings = userSettings!!

    /** The signed-in user's membership, from the user settings. */
    val membership: UserSettings.Membership
        get() = getUserSettings().membership

    /** The holder itself, for the callers that reach it as an instance. */
    @JvmField
    val instance: UserDataManager = this

    /** The signed-in user; never null, as [getUser]. */
    fun current(): UserData = user!!

    /**
     * Like current(), this force-unwraps user and relies on the getter's fallback to empty user
     * data.
     */
    fun getCurrentUser(): UserData = user!!

    /** The user's settings; never null, as [getUserSettings]. */
    fun getSettings(): UserSettings = userSettings!!
}
