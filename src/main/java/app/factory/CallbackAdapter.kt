/*
 * Gathers five independent single-method callbacks in one class: stepping a database cursor,
 * naming the device form factor from system features, fetching conversions settings once a feature
 * gate reports on, parsing one JSON event, and creating a new DefaultInstance. The methods share
 * no state, so the interface a caller holds decides which one it reaches.
 */
package app.factory

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.JsonReader
import components.VersionComponent
import conversions.ConversionsSettings
import conversions.SettingsResponseCallback
import database.StoreFunction
import app.util.toLogString
import injection.InstanceSource
import models.DefaultInstance
import org.json.JSONException
import reportjson.JsonTransform
import request.AnalyticsSettings
import request.HttpMethod
import request.LogBehavior
import request.RequestBuilder
import sdkinternal.FeatureGate
import sdkinternal.SdkLogger

/** Small callbacks shared by several components; the constructor argument is not used. */
class CallbackAdapter(@Suppress("UNUSED_PARAMETER") variant: Int) : StoreFunction<Cursor, Boolean>,
    FeatureGate.Callback, VersionComponent.Extractor<Context>, InstanceSource.Factory<DefaultInstance>,
    JsonTransform.ObjectParser<Any> {

    /**
     * Returns false once the cursor has moved past its last row, so a caller looping on this
     * result visits each remaining row once.
     */
    override fun apply(cursor: Cursor): Boolean {
        return cursor.moveToNext()
    }

    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        // The first matching feature wins, in the order television, watch, automotive, embedded.
        // Automotive is checked only on API 23 and up and embedded only on API 26 and up. A device
        // matching none, such as a phone, gets an empty string.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * When the gate reports false, nothing is sent. Otherwise a GET to "<application
     * id>/cloudbridge_settings" is built with SettingsResponseCallback as its handler, logged
     * under APP_EVENTS and started asynchronously. A JSONException thrown on that path is logged
     * instead of escaping.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            val behavior = LogBehavior.APP_EVENTS
            try {
                val callback = SettingsResponseCallback()
                val request = RequestBuilder(
                    null,
                    "${AnalyticsSettings.getApplicationId()}/cloudbridge_settings",
                    null,
                    HttpMethod.GET,
                    callback
                )
                SdkLogger.log(
                    behavior,
                    ConversionsSettings.tag as String,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )
                request.executeAsync()
            } catch (e: JSONException) {
                SdkLogger.log(
                    behavior,
                    ConversionsSettings.tag as String,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    e.toLogString()
                )
            }
        }
    }

    override fun parse(reader: JsonReader): Any {
        return JsonTransform.parseEvent(reader)
    }

    override fun get(): DefaultInstance {
        return DefaultInstance()
    }
}
