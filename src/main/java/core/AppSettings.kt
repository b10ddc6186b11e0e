package core

import android.content.SharedPreferences
import settings.AppSettings2

/**
 * The stored settings as the analytics code reads them: the preference files of [AppSettings2] and the
 * user's tracking consent.
 */
object AppSettings {
    val settings: SharedPreferences get() = AppSettings2.settings

    val usersettings: SharedPreferences get() = AppSettings2.usersettings

    val appsettings: SharedPreferences get() = AppSettings2.appsettings

    /**
     * The tracking consent as last saved: basic data collection ("allowBasicDataCollection") turns
     * tracking on, marketing data collection ("allowMarketingDataCollection") the advanced tracking.
     */
    fun get(): TrackingConsent = TrackingConsent(
        trackingEnabled = AppSettings2.prefs().getBoolean("allowBasicDataCollection", false),
        advancedTrackingEnabled = AppSettings2.prefs().getBoolean("allowMarketingDataCollection", false)
    )

    class TrackingConsent(val trackingEnabled: Boolean, val advancedTrackingEnabled: Boolean)
}
