package storage

import android.content.SharedPreferences
import app.model.SearchFilter
import settings.AppSettings2

/** Preference access for the browse filters, under the name callers import. */
object AppSettings {

    /** The session preferences ("TGTG.PREF"). */
    val settings: SharedPreferences
        get() = AppSettings2.settings

    /** Stores [filter] for the current user, as settings.AppSettings2.saveFilters does. */
    fun saveFilter(filter: SearchFilter) = AppSettings2.saveFilters(filter)
}
