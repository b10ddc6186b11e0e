/*
 * A LiveData that mirrors one SharedPreferences key: it reads the value on becoming active and
 * listens for changes only while it is observed.
 */
package app.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class PreferenceLiveData<T>(
    protected val preferences: SharedPreferences,
    @JvmField protected val key: String,
    @JvmField protected val defaultValue: T
) : LiveData<T>() {
    private val listener: PreferenceChangeListener = PreferenceChangeListener(this)

    override fun onActive() {
        // Reading before registering gives observers the current value even if nothing changes
        // later.
        setValue(readValue(key, defaultValue))
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        // Unregistering stops updates while no observer is active.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    abstract fun readValue(key: String, defaultValue: T): T

    /** Public, so the preference listener can post the reread value. */
    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
