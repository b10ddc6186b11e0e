/*
 * Sets up the application process at startup. It plants logging and deletes one file a single
 * time, guarded by a flag. It binds the three AppSettings2 preference stores and moves values from
 * old location and radius keys to their current forms. It then configures the API client, consent
 * defaults, tracking SDKs and the process lifecycle observer. The preference stores are assigned
 * before any of the AppSettings2 reads that follow. It also gives WorkManager the Hilt worker
 * factory.
 */
package com.app.tgtg

import analytics.EventTrackingManager
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import app.di.BaseApplication
import app.remote.api.ApiClient
import app.gateway.RemoteConfigSetup
import app.util.isOutsideUsOrCanada
import app.util.logError
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import javax.inject.Inject
import settings.AppSettings2
import timber.log.Timber

class MainApplication: BaseApplication(), androidx.work.Configuration.Provider {
    /**
     * Handed to WorkManager in getWorkManagerConfiguration, so it must be set before WorkManager
     * first asks for its configuration.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Given this application as its context in onCreate.
     */
    @Inject
    lateinit var userDataManager: UserDataManager
    override fun onCreate() {
        super.onCreate()
        // Timber
        Timber.plant(Timber.DebugTree())
        // Deletes the ZoomTables.data file only once, guarded by the "fixed" flag
        try {
            // This private store holds only the flag that marks the deletion as done; any
            // exception from reading it or deleting the file is swallowed so startup continues.
            val prefs = getSharedPreferences(
                "google_bug_154855417",
                Context.MODE_PRIVATE
            )
            if (!prefs.contains("fixed")) {
                val zoomTablesFile =
                    File(filesDir, "ZoomTables.data")
                // delete() returns false when the file is absent, but the flag is written either
                // way, so the file is never checked again.
                zoomTablesFile.delete()
                prefs.edit().putBoolean("fixed", true)
                    .apply()
            }
        } catch (ignored: Exception) {
        }
        // These three stores must be bound before any AppSettings2 read below.
        AppSettings2.settings = getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE)
        AppSettings2.pinSettings = getSharedPreferences("TGTGp.PREF", Context.MODE_PRIVATE)
        AppSettings2.appsettings = getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)

        // Obsolete keys are dropped from the main store on every launch; removing a key that is
        // already absent changes nothing.
        AppSettings2.settings.edit().remove("password").remove("access_token")
            .remove("fb_id").remove("latitude").remove("longitude").remove("IS_BUSINESS").apply()

        // A legacy "location" value moves to a key built from the user id, but only while no
        // location is selected; for example, user id 42 gives the key "42_location".
        if (AppSettings2.prefs().getString("location", "No selected location") != "No selected location" && AppSettings2.selectedLocation() == "No selected location") {
            val location = AppSettings2.prefs().getString("location", "No selected location")!!
            val userId = UserDataManager.userId
            AppSettings2.prefs().edit().putString("${userId}_location", location)
                .apply()
            AppSettings2.prefs().edit().remove("location").apply()
        }
        // A value under "_location" is applied through setLocation and then removed, again only
        // while no location is selected.
        if (AppSettings2.prefs().getString("_location", "No selected location") != "No selected location" && AppSettings2.selectedLocation() == "No selected location") {
            val location = AppSettings2.prefs().getString("_location", "No selected location")
            AppSettings2.setLocation(location!!)
            AppSettings2.prefs().edit().remove("_location")
                .apply()
        }
        // The old flag is discarded only when it is true; a stored false is left in place.
        if (AppSettings2.prefs().getBoolean("_IsDiscoverTabPreferred", false)) {
            AppSettings2.prefs().edit().remove("_IsDiscoverTabPreferred")
                .apply()
        }
        // The integer custom radius becomes a Double radius; 0 is the default and is skipped, so a
        // stored 0 is never migrated or removed.
        if (AppSettings2.prefs().getInt("_customSelectedRadius", 0) != 0) {
            AppSettings2.setRadius(AppSettings2.prefs().getInt("_customSelectedRadius", 0).toDouble())
            AppSettings2.prefs().edit().remove("_customSelectedRadius")
                .apply()
        }
        // Named presets map to kilometres, and mile presets are converted at about 1.609 km per
        // mile, so THREE_MILES becomes 4.827; an unrecognised name sets no radius, but the key is
        // still removed.
        if (!AppSettings2.prefs().getString("_selectedRadius", "default").equals("default", ignoreCase = true)) {
            when (AppSettings2.prefs().getString("_selectedRadius", "default")) {
                "THREE_KM" -> AppSettings2.setRadius(3.0)
                "FIVE_KM" -> AppSettings2.setRadius(5.0)
                "TEN_KM" -> AppSettings2.setRadius(10.0)
                "FIFTEEN_KM" -> AppSettings2.setRadius(15.0)
                "THIRTY_KM" -> AppSettings2.setRadius(30.0)
                "THREE_MILES" -> AppSettings2.setRadius(4.827)
                "FIVE_MILES" -> AppSettings2.setRadius(8.045)
                "TEN_MILES" -> AppSettings2.setRadius(16.09)
                "TWENTY_MILES" -> AppSettings2.setRadius(32.18)
                "TWO_MILE" -> AppSettings2.setRadius(3.218)
            }
            AppSettings2.prefs().edit().remove("_selectedRadius")
                .apply()
        }
        // This is recomputed and stored on every launch, so the flag follows the device's current
        // Play Services state.
        val googleAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        AppSettings2.appsettings.edit()
            .putBoolean("_googlePlayAvailable", googleAvailable).apply()
        AppSettings2.resetDefaults(null)
        // When fromJson yields null, a default Server() is used.
        val server = Server.fromJson(AppSettings2.appsettings.getString("currentServer", null)) ?: Server()
        ApiClient.application = this
        // The client gets this application and a DataDome builder, its instance and
        // fallbackInstance are set to null, and then the server chosen above is assigned.
        ApiClient.dataDomeBuilder = DataDomeSDK.with(this, "YOUR_DATADOME_CLIENT_KEY", "22.11.11")
        ApiClient.instance = null
        ApiClient.fallbackInstance = null
        ApiClient.server = server
        userDataManager.context = this
        AppSettingsManager.instance.context = this
        val context = applicationContext
        EventTrackingManager.appContext = context
        // Stores default tracking consent when basic data collection is not yet allowed
        if (!isOutsideUsOrCanada(context) && !AppSettings2.loadSettings().basicDataAllowed) {
            AppSettings2.prefs().edit()
                .putBoolean("isTrackingSettingsSaved", true)
                .putBoolean("allowBasicDataCollection", true)
                .putBoolean("allowMarketingDataCollection", true)
                .putLong("allowBasicDataCollectionTimeStamp", 0)
                .putLong("allowMarketingDataCollectionTimeStamp", 0)
                .apply()
        }
        // Lifecycle tracking, remote config, Crashlytics and Firebase Analytics start only when
        // analytics is enabled, while Braze is initialised in every case.
        if (AppSettings2.loadSettings().analyticsEnabled) {
            EventTrackingManager.registerLifecycleCallbacks(this)
            RemoteConfigSetup.fetchRemoteConfig()
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            FirebaseAnalytics.getInstance(EventTrackingManager.appContext).setAnalyticsCollectionEnabled(true)
        }
        EventTrackingManager.initBraze(this)
        // AppsFlyer has its own setting, separate from the analytics flag.
        if (AppSettings2.loadSettings().appsFlyerEnabled) {
            EventTrackingManager.initAppsFlyer(this)
        }
        // The observer uses the process-wide lifecycle, so its onStart runs when the app as a
        // whole enters the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(this))
        // Any error that reaches RxJava's global handler is wrapped in
        // OnErrorNotImplementedException and passed to logError.
        RxJavaPlugins.setErrorHandler { e -> logError(OnErrorNotImplementedException(e)) }
    }

    /**
     * WorkManager calls this to build its configuration; the injected Hilt factory lets it create
     * workers with injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val builder = Configuration.Builder()
        builder.setWorkerFactory(workerFactory)
        return builder.build()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
