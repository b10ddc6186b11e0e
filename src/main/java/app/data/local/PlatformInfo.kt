/*
 * Names the platform: ANDROID when the Google Play flag is set, otherwise ANDROID_HMS, including
 * when no flag is stored.
 */
package app.data.local

import storage.AppSettings2

object PlatformInfo {
    fun getPlatform(): String {
        val googlePlayAvailable = AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)
        return if(googlePlayAvailable) "ANDROID" else "ANDROID_HMS"
    }
}
