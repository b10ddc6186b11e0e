package storage

import android.content.SharedPreferences
import app.data.local.UserDataManager
import app.model.SearchFilter
import settings.AppSettings2

/** Preference access for the browse filters, under the name callers import. */
object AppSettings {

    /** The session preferences ("TGTG.PREF"). */
    val settings: SharedPreferences
        get() = AppSettings2.settings

    /**
     * Stores [filter] in the per-user preferences under the keys FilterDefaults reads back, each
     * prefixed with the signed-in user's id.
     */
    fun saveFilter(filter: SearchFilter) {
        val userId = UserDataManager.user?.userId
        AppSettings2.getPreferences().edit()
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
}
