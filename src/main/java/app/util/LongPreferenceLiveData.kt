/*
 * A Long-typed PreferenceLiveData that reads its key with getLong, falling back to the default
 * when the key is absent.
 */
package app.util

import android.content.SharedPreferences

class LongPreferenceLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) : PreferenceLiveData<Long>(preferences, key, defaultValue) {
    override fun readValue(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }
}
