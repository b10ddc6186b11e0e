/*
 * Applies the server picked in the popup, then always dismisses it. The checked radio button id is
 * used directly as the index into servers. The chosen server is saved as JSON under
 * "currentServer", the analytics application id is picked by its production flag, app settings are
 * cleared and a toast names the server.
 */
package app.ui

import android.widget.Toast
import app.analytics.AnalyticsSettings
import app.data.local.AppSettingsManager
import app.prefs.AppSettings
import app.remote.api.ApiClient
import app.validation.ArgumentChecks

internal class ServerSelectAction(private val owner: ServerPickerPopup) : () -> Unit {
    override fun invoke() {
        val serverList = owner.servers
        val selectedServer = if (serverList != null) {
            val radioGroup = owner.serverGroup!!
            serverList[radioGroup.checkedRadioButtonId]
        } else {
            null
        }

        if (selectedServer != null) {
            val json = selectedServer.toJson()
            val preferences = AppSettings.appsettings
            preferences.edit().putString("currentServer", json).apply()
            // Dropping both client instances makes the next request create a client for the new
            // server.
            ApiClient.instance = null
            ApiClient.fallbackInstance = null
            ApiClient.server = selectedServer

            val appId = if (selectedServer.production) "YOUR_PRODUCTION_APP_ID" else "YOUR_STAGING_APP_ID"
            ArgumentChecks.requireNotEmpty(appId, "applicationId")
            AnalyticsSettings.applicationId = appId

            AppSettingsManager.instance.clearSettings()

            Toast.makeText(
                owner.activity,
                "Welcome to ${selectedServer.name}",
                Toast.LENGTH_LONG
            ).show()
        }

        val popup = owner.popup!!
        popup.dismiss()
    }
}
