package settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.activities.webview.WebViewActivity
import app.model.SearchFilter
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.Impact
import kotlinx.serialization.json.Json
import model.UserTrackingSettings
import app.data.local.UserDataManager
import search.filter.LatLngBounds2
import app.login.cookies.necessaryCookiesGroup
import app.login.cookies.necessaryStorageGroup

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
        java.lang.Double.longBitsToDouble(usersettings.getLong(userKey("customSelectedRadiusLong"), 0L))

    fun searchRadius(): Double = getSelectedDistanceKm()

    fun setRadius(km: Double) {
        usersettings.edit().putLong(userKey("customSelectedRadiusLong"), java.lang.Double.doubleToRawLongBits(km)).apply()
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

    fun preferences(): SharedPreferences = usersettings

    /** How the discover location was chosen: "Your location", "Selected location" or "No selected location". */
    fun getLocationType(): String = selectedLocation()

    fun getLocationSource(): String = selectedLocation()

    val locationMode: String get() = selectedLocation()

    fun getSelectedRadius(): Double = getSelectedDistanceKm()

    @get:JvmName("latitudeValue")
    val latitude: Double get() = storedLatitude()

    @get:JvmName("longitudeValue")
    val longitude: Double get() = storedLongitude()

    fun getLatitude(): Double = storedLatitude()

    fun getLongitude(): Double = storedLongitude()

    fun getLocationLatitude(): Double = storedLatitude()

    fun getLocationLongitude(): Double = storedLongitude()

    /**
     * The cards saved for biometric payment, per user, as one comma-separated string; each card
     * identifier is also the alias of the card's key pair in the Android keystore.
     */
    fun cardIds(): List<String> =
        (usersettings.getString(userKey("storeCardNoBio"), null) ?: "").split(",").filter { it.isNotEmpty() }

    @JvmStatic
    fun getBiometricCardIdentifiers(): List<String> = cardIds()

    /** The keystore aliases of the current user's saved cards, deleted at logout. */
    fun getKeyAliases(): List<String> = cardIds()

    fun markCardDeleted(cardIdentifier: String) {
        usersettings.edit()
            .putString(userKey("storeCardNoBio"), cardIds().filter { it != cardIdentifier }.joinToString(","))
            .apply()
    }

    /**
     * The user's impact (bags, money, CO2e) as last fetched or updated on the device, kept per
     * user; empty when none is stored.
     */
    private val impactJson = Json { ignoreUnknownKeys = true }

    fun getImpact(): Impact = try {
        usersettings.getString(userKey("impact"), null)?.let { impactJson.decodeFromString(Impact.serializer(), it) }
    } catch (e: Exception) {
        null
    } ?: Impact()

    fun loadImpact(): Impact = getImpact()

    fun getUserStats(): Impact = getImpact()

    fun currentUser(): Impact = getImpact()

    fun getUser(): Impact = getImpact()

    fun saveImpact(impact: Impact) {
        usersettings.edit().putString(userKey("impact"), impactJson.encodeToString(Impact.serializer(), impact)).apply()
    }

    fun setImpact(impact: Impact) = saveImpact(impact)

    /**
     * The tracking consent, in the keys [loadSettings] reads: basic data collection follows the
     * opt-in, marketing data collection the advertising switch.
     */
    fun getUserTrackingSettings(): UserTrackingSettings = UserTrackingSettings(
        isOptedIn = usersettings.getBoolean("allowBasicDataCollection", false),
        advertisingEnabled = usersettings.getBoolean("allowMarketingDataCollection", false),
        analyticsAcceptedOnce = usersettings.getBoolean("isTrackingSettingsSaved", false),
        optInTimestamp = usersettings.getLong("allowBasicDataCollectionTimeStamp", 0L),
        optOutTimestamp = usersettings.getLong("optOutTimeStamp", 0L)
    )

    fun setUserTrackingSettings(consent: UserTrackingSettings) {
        usersettings.edit()
            .putBoolean("isTrackingSettingsSaved", true)
            .putBoolean("allowBasicDataCollection", consent.isOptedIn)
            .putBoolean("allowMarketingDataCollection", consent.advertisingEnabled)
            .putLong("allowBasicDataCollectionTimeStamp", consent.optInTimestamp)
            .putLong("allowMarketingDataCollectionTimeStamp", consent.optInTimestamp)
            .putLong("optOutTimeStamp", consent.optOutTimestamp)
            .apply()
    }

    /** Crash reports are sent only while the user allows basic data collection. */
    class AppConfig {
        val crashReportingEnabled: Boolean get() = loadSettings().analyticsEnabled
        val isCrashReportingEnabled: Boolean get() = crashReportingEnabled
        val crashLoggingEnabled: Boolean get() = crashReportingEnabled
    }

    val appConfig = AppConfig()

    fun getInstance(): AppConfig = appConfig

    fun config(): AppConfig = appConfig

    /**
     * Opens the URL in the app's web view, titled with [titleRes]; [destination] names the page
     * for tracking, [allowZoom] lets the user pinch-zoom.
     */
    fun openWebView(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra("URL", url)
            putExtra("TITLE", titleRes)
            putExtra("DESTINATION", destination)
            putExtra("ALLOW_ZOOM", allowZoom)
        })
    }

    @JvmStatic
    fun openWebPage(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
        openWebView(activity, destination, url, titleRes, allowZoom)

    fun openLink(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
        openWebView(activity, destination, url, titleRes, allowZoom)

    fun setSetting(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
        openWebView(activity, destination, url, titleRes, allowZoom)

    /** Starts the main screen on a fresh task, for screens that were opened without one beneath. */
    fun openMainScreen(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity.finish()
    }

    /** The post-purchase prompts, each shown once per user. */
    fun setEmailExplanationShown(shown: Boolean) {
        usersettings.edit().putBoolean(userKey("emailExplanationShown"), shown).apply()
    }

    fun setPhoneExplanationShown(shown: Boolean) {
        usersettings.edit().putBoolean(userKey("phoneExplanationShown"), shown).apply()
    }

    fun isEmailExplanationShown(): Boolean = usersettings.getBoolean(userKey("emailExplanationShown"), false)

    fun isPhoneExplanationShown(): Boolean = usersettings.getBoolean(userKey("phoneExplanationShown"), false)

    @JvmStatic
    fun setPromptDismissed(dismissed: Boolean) {
        usersettings.edit().putBoolean(userKey("phonePromptDismissed"), dismissed).apply()
    }

    @JvmStatic
    fun setShowDrareFen(show: Boolean) {
        usersettings.edit().putBoolean(userKey("showPhonePrompt"), show).apply()
    }

    /**
     * Keeps the filter for the current user in the keys FilterDefaults reads at start-up, so the
     * next run starts with it.
     */
    fun saveFilters(filter: SearchFilter) {
        val userId = UserDataManager.user?.userId
        usersettings.edit()
            .putBoolean(userId + "availablePurchases", filter.showOnlyAvailable)
            .putInt(userId + "_pickup_time_hour_start", filter.fromHour)
            .putInt(userId + "_pickup_time_minute_start", filter.fromMinute)
            .putInt(userId + "_pickup_time_hour_end", filter.toHour)
            .putInt(userId + "_pickup_time_minute_end", filter.toMinute)
            .putString(userId + "_item_categories", filter.categories.joinToString(",") { it.name })
            .putString(userId + "_diet_preferences", filter.preferences.joinToString(",") { it.name })
            .putString(userId + "searchtext", filter.searchText)
            .apply()
    }

    fun saveFilter(filter: SearchFilter) = saveFilters(filter)

    /**
     * The delivery address the user last entered at checkout, kept per user; an empty address
     * when none is stored.
     */
    fun getCachedAddress(): UserAddress = try {
        usersettings.getString(userKey("userAddress"), null)?.let { impactJson.decodeFromString(UserAddress.serializer(), it) }
    } catch (e: Exception) {
        null
    } ?: UserAddress()

    fun saveUserAddress(address: UserAddress) {
        usersettings.edit().putString(userKey("userAddress"), impactJson.encodeToString(UserAddress.serializer(), address)).apply()
    }

    fun setUserAddress(address: UserAddress) = saveUserAddress(address)

    /** Ends the session on the device and opens the login screen (see app.util.logout). */
    fun logout(activity: Activity) = app.util.logout(activity)

    /** The tracking consent, under the name the cookie dialog and the location picker use. */
    fun getConsent(): UserTrackingSettings = getUserTrackingSettings()

    fun setConsent(consent: UserTrackingSettings) = setUserTrackingSettings(consent)

    /**
     * Opens the order's screen: the shipped-item order screen for a manufacturer order, the
     * pickup order screen otherwise; [options] are the activity options (transitions), if any.
     */
    fun openOrder(activity: Activity, order: Order, options: Bundle?) {
        val screen = if ("MANUFACTURER" == order.orderType) ManufacturerOrderActivity::class.java else OrderActivity::class.java
        activity.startActivity(Intent(activity, screen).putExtra("ORDERID", order.orderId), options)
    }

    /**
     * Opens the item details screen for [itemId]. [trackingOrigin] is what ItemViewViewModel tracks
     * as "Opened_From", [analyticsScreenName] names the calling screen, [fillerType] is the discover
     * bucket the item was tapped in.
     */
    fun openItemDetails(
        activity: Activity,
        itemId: String,
        options: Bundle?,
        trackingOrigin: String,
        analyticsScreenName: String? = null,
        fillerType: String? = null,
    ) {
        val intent = Intent(activity, ItemViewActivity::class.java)
        intent.putExtra("item_id", itemId)
        intent.putExtra("openedFrom", trackingOrigin)
        intent.putExtra("screen", analyticsScreenName)
        intent.putExtra("fillerType", fillerType)
        activity.startActivity(intent, options)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The cookies of the app's web pages, first of the technically necessary services. */
    fun necessaryService() = necessaryCookiesGroup()

    /** What the app keeps on the device to work, second of the technically necessary services. */
    fun necessaryDataService() = necessaryStorageGroup()
}
