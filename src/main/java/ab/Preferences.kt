package ab

import android.content.SharedPreferences

/** Stores [value] under [key]; callers pass the negation of the current flag to toggle it. */
fun SharedPreferences.toggleBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
