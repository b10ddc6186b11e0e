package app.gateway

import com.app.tgtg.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Built once, on first access. Defaults from the bundled XML are loaded before any fetch can run.
 */
object RemoteConfigSetup {
    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .setFetchTimeoutInSeconds(60L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Reads the default values from the bundled XML resource. Each entry needs both a key and
        // a value child; an entry missing either is skipped with a warning, and a repeated key
        // keeps its last value.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
    }

    fun fetchRemoteConfig() {
        // The minimum fetch interval comes from stored settings. After the fetch completes, the
        // fetched config is activated.
        remoteConfig.fetch().addOnCompleteListener { remoteConfig.activate() }
    }

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
}
