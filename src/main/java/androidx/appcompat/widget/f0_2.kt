package androidx.appcompat.widget

import android.content.SharedPreferences

/** Reads a flag stored under the key formed by the user id followed by the key. */
object f0_2 {
    @JvmStatic
    fun k(userId: String?, key: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(userId + key, default)
}
