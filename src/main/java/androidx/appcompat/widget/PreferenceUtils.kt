package androidx.appcompat.widget

import android.content.SharedPreferences

/** The per-user flag read under the name the order observer calls it by (see [f0_2.k]). */
object PreferenceUtils {
    /** The flag stored under [userId] followed by [key] in [prefs], or [default] when unset. */
    @JvmStatic
    fun getBoolean(userId: String?, key: String, prefs: SharedPreferences, default: Boolean): Boolean =
        f0_2.k(userId, key, prefs, default)
}
