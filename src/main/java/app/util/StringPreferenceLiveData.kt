/*
 * A String-typed PreferenceLiveData; with a non-null default, getString returns the default when
 * the key is absent.
 */
package app.util

import android.content.SharedPreferences

class StringPreferenceLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String
) : PreferenceLiveData<String>(preferences, key, defaultValue) {
    override fun readValue(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue)!!
    }
}
