package settings

import android.content.SharedPreferences
import app.data.local.UserDataManager
import search.filter.LatLngBounds2

/**
 * The app's stored settings. The application assigns the three preference files at start-up,
 * before anything reads them:
 * - [settings] ("TGTG.PREF"): the session (current user, tokens, user settings), cleared at logout;
 * - [usersettings] ("TGTGp.PREF", [pinSettings]): per-user values kept across logins, with keys
 *   prefixed by the user id;
 * - [appsettings] ("TGTGas.PREF"): app-wide values (server, push token, Play availability...).
 */
object AppSettings2 {
    private const val NO_LOCATION = "No selected location"

    lateinit var settings: SharedPreferences

    lateinit var usersettings: SharedPreferences

    lateinit var appsettings: SharedPreferences

    var pinSettings: SharedPreferences
        get() = usersettings
        set(value) {
            usersettings = value
        }

    val appSettings: SharedPreferences get() = appsettings

    val userSettings: SharedPreferences get() = usersettings

    val userSettingsPreferences: SharedPreferences get() = usersettings

    fun prefs(): SharedPreferences = usersettings

    fun getPreferences(): SharedPreferences = usersettings

    private fun userKey(key: String): String = "${UserDataManager.user?.userId}_$key"

    /**
     * The name of the location the user picked, or "No selected location".
     */
    fun selectedLocation(): String = usersettings.getString(userKey("location"), NO_LOCATION) ?: NO_LOCATION

    fun selectedLocationName(): String = selectedLocation()

    fun getSelectedLocationName(): String = selectedLocation()

    fun setSelectedLocationName(location: String) = setLocation(location)

    fun setLocation(location: String) {
        usersettings.edit().putString(userKey("location"), location).apply()
    }

    /**
     * The search radius in km; 0.0 when none was chosen.
     */
    fun getSelectedDistanceKm(): Double =
        java.lang.Double.longBitsToDouble(usersettings.getLong(userKey("selectedDistanceKm"), 0L))

    fun searchRadius(): Double = getSelectedDistanceKm()

    fun setRadius(km: Double) {
        usersettings.edit().putLong(userKey("selectedDistanceKm"), java.lang.Double.doubleToRawLongBits(km)).apply()
    }

    /**
     * The picked map position; 0.0 for both when none is stored.
     */
    fun storedLatitude(): Double =
        java.lang.Double.longBitsToDouble(usersettings.getLong(userKey("latitude"), 0L))

    fun storedLongitude(): Double =
        java.lang.Double.longBitsToDouble(usersettings.getLong(userKey("longitude"), 0L))

    fun saveLocation(latitude: Double, longitude: Double) {
        usersettings.edit()
            .putLong(userKey("latitude"), java.lang.Double.doubleToRawLongBits(latitude))
            .putLong(userKey("longitude"), java.lang.Double.doubleToRawLongBits(longitude))
            .apply()
    }

    /**
     * Read (and reset) by the discover feed, which then skips its cache once.
     */
    fun setHasFavoritesChanged(changed: Boolean) {
        appsettings.edit().putBoolean("hasFavoritesChanged", changed).apply()
    }

    fun setFavoritesChanged(changed: Boolean) = setHasFavoritesChanged(changed)

    /**
     * The push token last registered with the backend; "" forgets it so the next start registers
     * again.
     */
    fun setPushToken(token: String) {
        appsettings.edit().putString("pushToken", token).apply()
    }

    fun savePushToken(token: String) = setPushToken(token)

    /**
     * The per-user preferences ([usersettings]), whose keys start with the user id.
     */
    fun mainSharedPrefs(): SharedPreferences = usersettings

    /**
     * Whether the e-mail and push opt-in prompts were shown in this run of the app (kept in
     * memory), and when they were last shown to the current user (ms, stored; 0 when never). The
     * main screen asks at most once a run, and again only three days after the last time.
     */
    private var emailPromptSeen = false

    private var pushPromptSeen = false

    fun isEmailPromptSeen(): Boolean = emailPromptSeen

    fun setEmailPromptSeen(seen: Boolean) {
        emailPromptSeen = seen
        if (seen) setEmailPromptSeenAt(System.currentTimeMillis())
    }

    fun getEmailPromptSeenAt(): Long = usersettings.getLong(userKey("emailPromptSeenAt"), 0L)

    fun setEmailPromptSeenAt(time: Long) {
        usersettings.edit().putLong(userKey("emailPromptSeenAt"), time).apply()
    }

    fun isPushPromptSeen(): Boolean = pushPromptSeen

    fun setPushPromptSeen(seen: Boolean) {
        pushPromptSeen = seen
        if (seen) setPushPromptSeenAt(System.currentTimeMillis())
    }

    fun getPushPromptSeenAt(): Long = usersettings.getLong(userKey("pushPromptSeenAt"), 0L)

    fun setPushPromptSeenAt(time: Long) {
        usersettings.edit().putLong(userKey("pushPromptSeenAt"), time).apply()
    }

    /**
     * The stored signed-in user as JSON, or null when nobody is stored.
     */
    fun getUserDataJson(): String? = settings.getString("currentUser", null)

    /**
     * The tracking consent and the SDK switches that follow from it, as stored in [usersettings]:
     * analytics (Firebase, crash reporting) start only with basic data collection allowed, the
     * attribution SDK only with marketing data collection allowed.
     */
    class TrackingSettings(val basicDataAllowed: Boolean, val marketingDataAllowed: Boolean) {
        val analyticsEnabled: Boolean get() = basicDataAllowed
        val appsFlyerEnabled: Boolean get() = marketingDataAllowed
    }

    fun loadSettings(): TrackingSettings = TrackingSettings(
        basicDataAllowed = usersettings.getBoolean("allowBasicDataCollection", false),
        marketingDataAllowed = usersettings.getBoolean("allowMarketingDataCollection", false)
    )

    /**
     * The map area the location picker last showed, kept in [appsettings] as
     * "south,west,north,east"; null forgets it, as the application does at every start so the map
     * opens on the user's location again.
     */
    fun resetDefaults(bounds: LatLngBounds2?) {
        if (bounds == null) {
            appsettings.edit().remove("mapBounds").apply()
        } else {
            appsettings.edit().putString(
                "mapBounds",
                "${bounds.southWest.latitude},${bounds.southWest.longitude},${bounds.northEast.latitude},${bounds.northEast.longitude}"
            ).apply()
        }
    }

    fun resetMapBounds(bounds: LatLngBounds2) = resetDefaults(bounds)
}
