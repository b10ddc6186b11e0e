package app.alrivel

import android.content.Context
import app.data.local.AppSettingsManager
import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.Country

/**
 * What the settings cache holds right now: [source], the context the stored settings are read through
 * (null before the app has set it), and [appSettings], the settings (null while they carry no country
 * list yet).
 */
class AppSettingsCache(val source: Context?, val appSettings: AppSettings?)

/** A snapshot of the cached app settings. */
val AppSettingsManager.cache: AppSettingsCache
    get() = AppSettingsCache(context, settings.takeUnless { it.isEmpty })

/** The app-wide settings manager, as the sign-up steps reach it. */
val AlriVelViewModel.appSettingsManager: AppSettingsManager get() = AppSettingsManager.instance

/** The countries sorted by display name. */
val AppSettings.sortedCountries: ArrayList<Country>? get() = getSortedCountries()
