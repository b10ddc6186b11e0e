/*
 * Writes one boolean per call; apply() updates memory at once and saves to disk in the background.
 */
package app.prefs

import android.content.SharedPreferences

/** Single-value preference writes. */
object PreferenceEditor {
    @JvmStatic
    fun setBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
