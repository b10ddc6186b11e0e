/*
 * Sends the app's analytics to Amplitude, Braze, Firebase, Crashlytics and AppsFlyer from one
 * singleton, and checks the AppSettings tracking flags before each send. appContext must be
 * assigned before any Braze, Firebase or AppsFlyer call, because those calls read it. User
 * identity goes through setUserId2, which sets ids and then syncs push opt-in, and through
 * trackBrazeExternalId, which switches the Braze user and then updates country and advertising id.
 * Several methods store the last value sent in shared preferences, so repeated calls resend only
 * after a change. Events go through trackEventWithProperties, which sends each AnalyticsAction to
 * the services its flags enable.
 */
package analytics

import app.data.local.PlatformInfo
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.appboy.enums.NotificationSubscriptionType
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.AppSettings
import core.MessageClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

object EventTrackingManager {
    /**
     * Set by initBraze on its first call. JvmField exposes it to Java callers as a plain static
     * field.
     */
    @kotlin.jvm.JvmField
    var initialized: Boolean = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Every Braze,
     * Firebase and AppsFlyer call below passes it.
     */
    lateinit var appContext: android.content.Context

    @kotlin.jvm.JvmStatic
    fun initAppsFlyer(application: android.app.Application) {
        // init receives the dev key, a null conversion listener and the application context. It
        // must come before start, which begins tracking for this application.
        com.appsflyer.AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY", null, application.applicationContext
        )
        com.appsflyer.AppsFlyerLib.getInstance().start(application)
    }

    @kotlin.jvm.JvmStatic
    fun registerLifecycleCallbacks(application: android.app.Application) {
        com.braze.support.BrazeLogger.setLogLevel(6)
        // The listener is registered on the Application, so it covers every activity started
        // afterwards.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    @kotlin.jvm.JvmStatic
    fun setUserAttributes(attributes: Map<String?, Any?>) {
        // Nothing is sent when tracking is disabled. Otherwise all entries are copied into one
        // JSONObject and sent in a single call.
        if (AppSettings.get().trackingEnabled) {
            val attributesJson: org.json.JSONObject = org.json.JSONObject()
            for (entry in attributes.entries) {
                attributesJson.put(entry.key, entry.value)
                timber.log.Timber.d("Amplitude User Attribute : " + attributes + " ")
            }
            com.amplitude.api.Amplitude.getInstance().setUserProperties(attributesJson)
        }
    }

    /**
     * Initializes the analytics client once and registers its foreground tracking callbacks.
     * @param application
     */
    fun initBraze(application: android.app.Application) {
        // Returns at once on later calls, so the client is not initialized again and foreground
        // tracking is not registered twice. The flag is set before the work below runs.
        if (initialized) {
            return
        }

        initialized = true

        val brazeFactory: com.amplitude.api.AmplitudeClient = com.amplitude.api.Amplitude.getInstance()

        val applicationContext = application.applicationContext
        // Locks the shared client instance, so other code that locks the same instance cannot run
        // during initialize.
        synchronized(brazeFactory) {
            brazeFactory.initialize(applicationContext, "YOUR_AMPLITUDE_API_KEY")
        }

        // Register the foreground tracking callbacks unless they are already registered
        if (!brazeFactory.isForegroundTracking) {
            brazeFactory.enableForegroundTracking(application)
        }

        brazeFactory.disableLocationListening()

        // A platform of "ANDROID" gives "Google". Any other value, including null, gives "Huawei".
        var appStore: String? =
            if ((PlatformInfo.getPlatform() == "ANDROID")) "Google" else "Huawei"

        // Send user to a group dimension
        brazeFactory.setGroup("AppStore", appStore)
    }

    /**
     * Returns early unless the "_googlePlayAvailable" preference is true and tracking is enabled.
     * With advanced tracking it looks up the real advertising id in the background; otherwise it
     * reports the literal "null" id with ad tracking limited.
     */
    fun setBrazeAdvertisingId() {
        val apptentiveSettings = AppSettings.appsettings
        if (!apptentiveSettings.getBoolean("_googlePlayAvailable", false) || !AppSettings.get().trackingEnabled) {
            return
        }

        if (AppSettings.get().advancedTrackingEnabled) {
            // Runs on the IO dispatcher because getAdvertisingIdInfo blocks and must not be called
            // on the main thread.
            MessageClickHandler.createScope(Dispatchers.IO).launch {
                try {
                    val brazeManager: Braze =
                        Braze.getInstance(appContext)

                    // try and get the advertising id.
                    var adId: String? = null
                    try {
                        adId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).id
                    } catch (e: Exception) {
                    }
                    // The id falls back to "0" when the lookup throws or returns no id.
                    if (adId == null) {
                        adId = "0"
                    }

                    // try and get limit ad tracking Enabled.
                    var isLat: Boolean?
                    try {
                        // This is a second, separate lookup. A failure here counts as limited
                        // tracking (true), the more restrictive choice.
                        isLat =
                            AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                                .isLimitAdTrackingEnabled()
                    } catch (e: Exception) {
                        isLat = null
                    }
                    if (isLat == null) {
                        isLat = true
                    }
                    brazeManager.setGoogleAdvertisingId(adId, isLat)
                } catch (e: Exception) {
                    // Any failure, including from Braze.getInstance, is only printed. It is not
                    // retried.
                    e.printStackTrace()
                }
            }
        } else {
            val brazeManager: Braze =
                Braze.getInstance(appContext)
            // Sends the string "null", not a Kotlin null, with limit ad tracking set to true.
            brazeManager.setGoogleAdvertisingId("null", true)
            // limit ad tracking true.
        }
    }

    /**
     * Sends the Braze external id when it differs from the one last tracked for the current user.
     *
     * @param userData
     * @param userSettings
     */
    fun trackBrazeExternalId(userData: UserData, userSettings: UserSettings) {
        // Example: the stored value is "" (the default) and the id is "abc". They differ, so the
        // user is changed, "abc" is stored, the country is sent and the data is flushed. A second
        // call with "abc" skips all of this. The advertising id step at the end runs whenever
        // tracking is enabled, even if the id is null or unchanged.
        if (AppSettings.get().trackingEnabled) {
            val brazeExternalId: String? = userSettings.brazeExternalId
            if (brazeExternalId != null) {
                // UserDataManager.user must be non-null, or the !! throws. The key is
                // "<userId>_trackedBrazeExternalId" in AppSettings.settings.
                val entryExternalId: String? =
                    AppSettings.settings
                        .getString(UserDataManager.user!!.userId + "_trackedBrazeExternalId", "")
                if (entryExternalId != brazeExternalId) {
                    val brazeManager: Braze =
                        Braze.getInstance(appContext)
                    // changeUser runs first, so the country sent below is attached to the new
                    // Braze user.
                    brazeManager.changeUser(brazeExternalId, null)
                    // store the new values for tracking
                    AppSettings.settings
                        .edit().putString(
                            UserDataManager.user!!.userId +
                                    "_trackedBrazeExternalId", brazeExternalId
                        ).apply()
                    // de-duped request
                    trackBrazeUserCountry(userData.countryIso)
                    // since we done with user property update call.
                    // now request update in one shot
                    Braze.getInstance(appContext).requestImmediateDataFlush()
                }
            }
            setBrazeAdvertisingId()
        }
    }

    /**
     * Sends the user's country to Braze when it differs from the one last tracked for the current user.
     *
     * @param country
     */
    fun trackBrazeUserCountry(country: String?) {
        // A null country does nothing. The stored value is kept in AppSettings.usersettings, a
        // different store from the external id, and also requires a non-null current user id.
        if (country != null) {
            val tracked: String? =
                AppSettings.usersettings
                    .getString(UserDataManager.user!!.userId + "_trackedBrazeUserCountry", "")
            // The country is stored even when currentUser is null, so it is not sent again later for
            // this user.
            if (tracked != country) {
                val brazeUser: BrazeUser? = Braze.getInstance(appContext).currentUser
                brazeUser?.setCountry(country)
                AppSettings.usersettings
                    .edit()
                    .putString(UserDataManager.user!!.userId + "_trackedBrazeUserCountry", country)
                    .apply()
            }
        }
    }

    /**
     * Sets the tracked user id and syncs the push opt-in.
     *
     * @param userData
     */
    fun setUserId2(userData: UserData) {
        // A null or empty id returns before anything else, including the push opt-in sync.
        if (userData.userId == null || userData.userId!!.isEmpty()) {
            return
        }
        // The "test_" prefix marks users of a non-production backend
        if (ApiClient.server == null) {
            // When no server is set, a default Server is created and its production flag is used.
            ApiClient.server = Server()
        }
        // Example: user id "42" on a non-production server gives "test_42". On production it stays
        // "42".
        val userId: String =
            StringBuilder((if (ApiClient.server!!.production) "" else "test_")).append(userData.userId)
                .toString()

        if (AppSettings.get().trackingEnabled) {
            FirebaseCrashlytics.getInstance().setUserId(userId)
            com.amplitude.api.Amplitude.getInstance().setUserId(userId)
            // Braze receives only the country here. The Braze user itself is switched by
            // trackBrazeExternalId.
            Braze.getInstance(appContext).currentUser
                ?.setCountry(userData.countryIso)
        }
        // Called whatever the tracking flag says, because setPushOptIn checks that flag itself.
        setPushOptIn(userData.wantsPushNotifications())
    }

    /**
     * Track orders related information  in
     * Braze dashboard
     *
     * @param order
     */
    fun trackOrder(order: Order) {
        // Logs one purchase with the fixed product id "Magic Bag" and quantity 1. A missing price
        // gives currency "" and amount 0.
        if (AppSettings.get().trackingEnabled) {
            val brazeManager: Braze =
                Braze.getInstance(appContext)
            var brazeProperties: BrazeProperties? = null
            val currencyCode: String =
                order.priceIncludingTaxes?.currency ?: ""
            // Goes through the Double's string form. For example, 4.5 gives BigDecimal("4.5"), and
            // 0.1 stays 0.1 rather than the long binary expansion BigDecimal(double) would give.
            val price: BigDecimal =
                BigDecimal((order.priceIncludingTaxes?.value ?: 0.0).toString())
            // Properties are sent only when both storeName and itemId are set. Otherwise the
            // purchase is logged with null properties.
            if (order.storeName != null && order.itemId != null) {
                brazeProperties = BrazeProperties()
                brazeProperties.addProperty("Store_Name", order.storeName!!)
                brazeProperties.addProperty("Item_Id", order.itemId!!)
            }
            brazeManager.logPurchase("Magic Bag", currencyCode, price, 1, brazeProperties)
        }
    }

    /**
     * Tracks multiple analytics service using
     * event name only
     *
     * @param event
     */
    fun trackEvent(event: AnalyticsAction?) {
        // With null properties, each enabled service receives only the event name.
        trackEventWithProperties(event, null)
    }

    fun trackEventWithAttribute(event: AnalyticsAction?, attribute: String?, value: Any) {
        // Wraps the single attribute and value in a one-entry map.
        trackEventWithProperties(event, SingleEntryMap(attribute, value))
    }

    /** The map page's name for [trackEventWithAttribute]. */
    fun trackEventParam(event: AnalyticsAction?, attribute: String?, value: Any) = trackEventWithAttribute(event, attribute, value)

    /** The map page's form of [trackEventWithProperties]. */
    fun trackEvent(event: AnalyticsAction?, properties: Map<out String?, Any?>?) = trackEventWithProperties(event, properties)

    /**
     * There are many analytics services that track based on Amplitude
     * or similar event tracking (Braze, AppsFlyer, etc), when we add a
     * new event we need to make sure all services are triggered
     *
     * @param event
     * @param properties
     */
    fun trackEventWithProperties(event: AnalyticsAction?, properties: Map<out String?, Any?>?) {
        properties?.toString()
        // Continues when tracking is enabled, or when the event's brazeEnabled flag is set even
        // though tracking is off. A null event throws at the first !! on either path.
        if (AppSettings.get().trackingEnabled || event!!.brazeEnabled) {
            // brazeManagerEnabled controls the Braze custom event.
            if (event!!.brazeManagerEnabled) {
                if (properties != null) {
                    val brazeProperties: BrazeProperties = BrazeProperties()
                    try {
                        for (entry in properties.entries) {
                            val attribute: String? = entry.key
                            val value: Any? = entry.value

                            // Lists keep only their String items and are stored as JSON text. For
                            // example, ["a", 1, "b"] becomes ["a","b"]. Values of any type not
                            // listed here, such as Float, Map or null, are skipped.
                            if (value is List<*>) {
                                val valueArray: MutableList<Any?> =
                                    ArrayList<Any?>()
                                for (item in value) {
                                    if (item is String) {
                                        valueArray.add(item)
                                    }
                                }
                                brazeProperties.addProperty(
                                    attribute,
                                    JSONArray(valueArray).toString()
                                )
                            } else if (value is String) {
                                brazeProperties.addProperty(attribute, value)
                            } else if (value is Date) {
                                brazeProperties.addProperty(attribute, value)
                            } else if (value is Int) {
                                brazeProperties.addProperty(attribute, value)
                            } else if (value is Double) {
                                brazeProperties.addProperty(attribute, value)
                            } else if (value is Boolean) {
                                brazeProperties.addProperty(attribute, value)
                            } else if (value is Long) {
                                brazeProperties.addProperty(attribute, value)
                            }
                        }
                        Braze.getInstance(appContext).logCustomEvent(event.eventName, brazeProperties)
                    } catch (ignored: java.lang.Exception) {
                        Braze.getInstance(appContext)
                            .logCustomEvent(event.eventName, null as BrazeProperties?)
                    }
                } else {
                    Braze.getInstance(appContext)
                        .logCustomEvent(event.eventName, null as BrazeProperties?)
                }
            }

            // brazeEnabled controls the Amplitude event. Here values pass through unchanged,
            // except that lists become a JSONArray of their String items.
            if (event.brazeEnabled) {
                if (properties != null) {
                    val brazeProperties: org.json.JSONObject = org.json.JSONObject()
                    try {
                        for (entry in properties.entries) {
                            val attribute: String? = entry.key
                            var value: Any? = entry.value

                            if (value is List<*>) {
                                val valueArray: MutableList<Any?> =
                                    ArrayList<Any?>()
                                for (item in value) {
                                    if (item is String) {
                                        valueArray.add(item)
                                    }
                                }
                                value = JSONArray(valueArray)
                            }
                            brazeProperties.put(attribute, value)
                        }
                        com.amplitude.api.Amplitude.getInstance()
                            .logEvent(event.eventName, brazeProperties)
                        brazeProperties.toString()
                    } catch (ignored: java.lang.Exception) {
                        com.amplitude.api.Amplitude.getInstance()
                            .logEvent(
                                event.eventName,
                                null as org.json.JSONObject?
                            )
                    }
                } else {
                    com.amplitude.api.Amplitude.getInstance()
                        .logEvent(
                            event.eventName,
                            null as org.json.JSONObject?
                        )
                }
            }
            // Firebase receives only the event name, never the properties. Any Throwable is
            // ignored.
            if (event.firebaseEnabled) {
                try {
                    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
                        appContext
                    )
                    val eventName: String = event.eventName
                    firebaseAnalytics.logEvent(eventName, null)
                } catch (e: Throwable) {
                }
            }
        }
        // Checked separately from the block above. It needs advancedTrackingEnabled, not
        // trackingEnabled, so AppsFlyer can log even when the other services were skipped.
        if (AppSettings.get().advancedTrackingEnabled && event!!.appsFlyerEnabled) {
            val eventName: String = event.eventName
            // A completed purchase is sent as AppsFlyer's purchase event, with the "Price",
            // "Currency" and "Quantity" entries copied into its revenue, currency and quantity
            // keys. Missing entries are copied as null. Without properties, nothing is sent.
            if (eventName == "Core_Purchase_Completed") {
                if (properties != null) {
                    val values: MutableMap<String, Any?> =
                        HashMap<String, Any?>()
                    values.put(AFInAppEventParameterName.REVENUE, properties.get("Price"))
                    values.put(AFInAppEventParameterName.CURRENCY, properties.get("Currency"))
                    values.put(AFInAppEventParameterName.QUANTITY, properties.get("Quantity"))
                    AppsFlyerLib.getInstance()
                        .logEvent(
                            appContext,
                            AFInAppEventType.PURCHASE,
                            values
                        )
                }
            } else {
                // All other events forward the properties map as it is, and it may be null.
                AppsFlyerLib.getInstance().logEvent(appContext, event.eventName, properties as Map<String, Any>?)
            }
        }
    }

    /**
     * Unlike push opt-in, nothing is stored to skip repeats, so every call sets the subscription
     * type and flushes.
     */
    fun setEmailSubscription(wantsEmailNotifications: Boolean) {
        if (AppSettings.get().trackingEnabled) {
            if (wantsEmailNotifications) {
                Braze.getInstance(appContext)
                    .currentUser
                    ?.setEmailNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
            } else {
                Braze.getInstance(appContext)
                    .currentUser
                    ?.setEmailNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
            }
            // since we done with user property update call.
            // now request update in one shot
            Braze.getInstance(appContext).requestImmediateDataFlush()
        }
    }

    /**
     * Example: with no stored key, the last value is null and differs from both true and false, so
     * the value is sent and stored. A stored true followed by a call with true does nothing. The
     * key is global, not per user.
     */
    fun setPushOptIn(wantsPushNotifications: Boolean) {
        if (AppSettings.get().trackingEnabled) {
            // if opt in not stored then request an update
            var lastPushOptIn: Boolean? = null
            if (AppSettings.settings.contains("lastPushOptInSent")) {
                lastPushOptIn =
                    AppSettings.settings.getBoolean("lastPushOptInSent", false)
            }
            if (lastPushOptIn != wantsPushNotifications) {
                if (wantsPushNotifications) {
                    Braze.getInstance(appContext)
                        .currentUser
                        ?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
                } else {
                    Braze.getInstance(appContext)
                        .currentUser
                        ?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
                }
                // The flush comes before the value is stored. The value is stored even when
                // currentUser is null, so it is not sent again later.
                Braze.getInstance(appContext).requestImmediateDataFlush()
                AppSettings.settings
                    .edit().putBoolean("lastPushOptInSent", wantsPushNotifications).apply()
            }
        }
    }

    /**
     * Map holding a single event attribute.
     */
    class SingleEntryMap(key: String?, value: Any) : java.util.HashMap<String?, Any>() {
        /**
         * The key may be null, which HashMap allows. The value is non-null because of the
         * parameter type.
         */
        init {
            put(key, value)
        }
    }
}
