package app.gateway

import android.content.Context
import android.util.Log
import app.inappmessage.ConfigSyncSuccessListener
import app.insets.ResultListener
import app.tasks2.TaskHandler
import app.tasks2.TaskMapper
import com.app.tgtg.R
import java.io.IOException
import java.util.HashMap
import mi.a_2
import mi.b_2
import mi.c_2
import mi.f_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Built once, on first access. Defaults from the bundled XML are loaded before any fetch can run.
 */
object RemoteConfigSetup {
    private val remoteConfig: b_2

    init {
        val defaultsMap: HashMap<String, String> = HashMap()

        remoteConfig = ah.d_2.c().b(f_2::class.java).c()
        val settingsBuilder = c_2.a_2()
        settingsBuilder.b = 0L
        settingsBuilder.a = 60L
        val settings = c_2(settingsBuilder)
        pe.j_2.c(remoteConfig.c, a_2(remoteConfig, settings))
        val config = remoteConfig
        val context: Context = config.a

        // Reads the default values from the bundled XML resource
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Each entry needs both a key and a value child. An entry missing either is
                // skipped with a warning, and a repeated key keeps its last value.
                val xmlParser = resources.getXml(R.xml.firebase_remote_config)
                var key: String? = null
                var value: String? = null
                var entryTag: String? = null
                var event = xmlParser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            // Remembers the open tag so the next text event knows whether it is a
                            // key or a value.
                            entryTag = xmlParser.name
                        }
                        XmlPullParser.END_TAG -> {
                            if (xmlParser.name == "entry") {
                                if (key != null && value != null) {
                                    defaultsMap[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Cleared per entry so one entry's key or value never carries into
                                // the next.
                                key = null
                                value = null
                            }
                            // Cleared on every closing tag, so text after a closed element is not
                            // taken as its content.
                            entryTag = null
                        }
                        XmlPullParser.TEXT -> {
                            if (entryTag != null) {
                                when (entryTag) {
                                    "key" -> {
                                        key = xmlParser.text
                                    }
                                    "value" -> {
                                        value = xmlParser.text
                                    }
                                    else -> {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    }
                                }
                            }
                        }
                    }
                    event = xmlParser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        } catch (e: IOException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        }
        val defaultConfig: ni.c_2? = try {
            val defaultsFetchTime = ni.c_2.f
            val defaultsJson = JSONObject()
            val fetchTime = ni.c_2.f
            val nestedKeys = JSONArray()
            val defaultConfigsTree = JSONObject()
            // Only the parsed pairs are filled in. The array and object passed alongside stay
            // empty.
            val defaultConfigsMap = JSONObject(defaultsMap as Map<*, *>)
            ni.c_2(
                defaultConfigsMap,
                fetchTime,
                nestedKeys,
                defaultConfigsTree
            )

        } catch (e: JSONException) {
            Log.e(
                "FirebaseRemoteConfig",
                "The provided defaults map could not be processed.",
                e
            )
            pe.j_2.e(null)
            null
        }
        // Defaults are applied only when building them did not throw.
        if (defaultConfig != null) {
            config.f.c(
                defaultConfig
            ).q(TaskHandler(8))
        }
    }

    fun fetchRemoteConfig() {
        val fetchHandler: com.google.firebase.remoteconfig.internal.a_2 = remoteConfig.g
        // The minimum fetch interval comes from stored settings, falling back to the handler's
        // constant when unset.
        val cacheExpirationSeconds = fetchHandler.g.a.getLong(
            "minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i
        )
        val task = fetchHandler.e.b().i(fetchHandler.c, ni.d_2(fetchHandler, cacheExpirationSeconds)).q(TaskMapper(11))
        task.f(
            ResultListener(2) {
                // After the fetch completes, both stored configs are read and passed to
                // ConfigSyncSuccessListener.
                val config = remoteConfig
                val remoteConfigSymbol0 = config.d.b()
                val remoteConfigSymbol1 = config.e.b()
                pe.j_2.g(remoteConfigSymbol0, remoteConfigSymbol1)
                    .i(config.c, ConfigSyncSuccessListener(config, remoteConfigSymbol0, remoteConfigSymbol1))
                    .c(TaskHandler(2))
                Unit
            }
        )
    }
}
