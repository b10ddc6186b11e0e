package app.remote.api

import kotlinx.serialization.json.JsonBuilder

/**
 * Applied to the JSON builder before the converter is built; sets ignoreUnknownKeys.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
