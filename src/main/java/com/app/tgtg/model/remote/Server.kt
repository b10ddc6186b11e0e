/*
 * Describes a backend server that can be turned into JSON and back, and builds its base URL from
 * the domain and scheme flags.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Server(
    val name: String = "Prod (nearest)",
    val domain: String = "server.example",
    val production: Boolean = true,
    val https: Boolean = true,
    val port: Int? = null
) {

    // Plain http is only used for non-production servers without https
    val url: String
        get() {
            return if (https || production) {
                "https://$domain"
            } else "http://$domain"
        }

    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
    
    companion object {
        fun fromJson(jsonString: String?): Server? {
            // A null string returns null without parsing.
            return jsonString?.let { Json.decodeFromString(serializer(), jsonString) }
        }
    }
}
