package app.remote.api

import kotlinx.serialization.json.JsonBuilder

/**
 * Applied to the JSON builder before the converter is built; sets ignoreUnknownKeys, and encodes default values but leaves nulls out.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
        // False and default values are sent too: a switch turned off must reach the server.
        jsonBuilder.encodeDefaults = true
        jsonBuilder.explicitNulls = false
    }
}
