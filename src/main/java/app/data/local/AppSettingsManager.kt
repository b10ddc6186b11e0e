/*
 * Keeps the app settings in memory and loads them lazily from a stored JSON string. It falls back
 * to a default AppSettings when nothing is stored, no context is set or parsing throws.
 * setSettings replaces the cache at once, writes the JSON on a background coroutine, and uses the
 * on-open message fields to decide whether a blocking or new message must show. Setting
 * showMessageOrBlock to true calls onMessageChanged, or marks the message pending when no listener
 * is set yet. needsOptInPrompt reads through the shared companion instance.
 */
package app.data.local

import android.content.Context
import com.app.tgtg.model.remote.AppSettings
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import storage.AppSettings2

class AppSettingsManager {

    var context: Context? = null

    private var _settings: AppSettings? = null

    val settings: AppSettings get() {
        if (null == this._settings) {
            // With no context nothing is read, so the defaults are used and cached.
            val jsonAppSettings = if (null != context)
                AppSettings2.settings.getString("appSettings", null) else null

            if (null != jsonAppSettings) {
                try {
                    this._settings = AppSettings.fromJson(jsonAppSettings)
                } catch (e: Exception) {
                    // unreadable stored settings fall back to the defaults below
                }
            }
            if (null == this._settings) {
                this._settings = AppSettings();
            }
        }
        // Not null here, because the branch above always leaves a value.
        return this._settings!!
    }

    /** Drops the cached settings (after a server switch); the next read of [settings] loads them again. */
    fun clearSettings() {
        _settings = null
    }

    fun setSettings(appSettings: AppSettings) {
        Logger2.log("UPDATE: setAppSettings")
        this._settings = appSettings;

        // Reads of settings see the new value before it is stored; if toJson throws, nothing is
        // written.
        GlobalScope.launch {
            if (null != context) {
                val jsonAppSettings = try {
                    appSettings.toJson()
                } catch (e: Exception) {
                    return@launch
                }
                AppSettings2.settings.edit().putString("appSettings", jsonAppSettings).apply()
            }
        }

        // Runs only when onAppOpenMessage is non-null; otherwise the flags keep their earlier
        // values. For example, "BLOCKING" sets isBlockingMessage true whatever the URL is.
        this._settings?.onAppOpenMessage?.let { onAppOpenMessage ->
            this.isBlockingMessage = onAppOpenMessage != null && onAppOpenMessage.isNotEmpty() && onAppOpenMessage.equals("blocking", ignoreCase = true)
            // True when openMessageUrl is non-empty and differs, ignoring case, from the stored
            // last seen URL.
            this.hasNewMessage = (this._settings?.openMessageUrl?.isNotEmpty() == true) && !this._settings?.openMessageUrl.equals(AppSettings2.appsettings.getString("lastSeenServerMessageUrl", "")!!, ignoreCase = true)
            showMessageOrBlock = isBlockingMessage || hasNewMessage
        }

    }

    var isBlockingMessage: Boolean = false
    var hasNewMessage: Boolean = false

    var onMessageChanged: ((Boolean) -> Unit)? = null
    /** A message that came while no screen listened, for the next screen that starts listening. */
    var messagePending = false
    var showMessageOrBlock by ShowMessageProperty(false)

    inner class ShowMessageProperty(value: Boolean) : ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // ObservableProperty calls afterChange on every assignment, so setting true again
            // notifies again, while false never notifies.
            if (newValue) {
                // With no screen listening yet (the splash loads the settings on a cold start), the first screen shows it.
                messagePending = onMessageChanged == null
                onMessageChanged?.invoke(newValue)
            }
        }
    }

    companion object {
        var instance: AppSettingsManager = AppSettingsManager()

        fun needsOptInPrompt(countryCode: String): Boolean {
            // The first country whose iso equals the code decides; an unknown code or a null list
            // asks for the prompt.
            instance.settings.countries?.firstOrNull { it.iso.equals(countryCode) }?.let { countrySupport ->
                return countrySupport.promptForNewOptIn
            }
            return true
        }
    }

}
