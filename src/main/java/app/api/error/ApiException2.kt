/*
 * Holds an API error code, message and stack trace parsed from the JSON error body of a failed
 * Retrofit HTTP call. The companion's parse turns a throwable into an instance or null, and
 * equality and hashing compare all three fields.
 */
package app.api.error

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

internal class ApiException2(
    val code: String,
    override val message: String?,
    @JvmField val stackTrace: String?,
) : Throwable(message) {

    companion object {
        /**
         * Returns null for anything but an HttpException, for a missing body, and for a body
         * without a code in its first errors entry.
         */
        fun parse(e: Throwable): app.api.error.ApiException2? {
            var ret: app.api.error.ApiException2? = null
            if (e is HttpException) {
                val error = e.response()?.errorBody()
                // Reading the body consumes it, so it is read once here and trimmed before
                // decoding.
                val responseString = error?.string()?.trim()
                if (responseString != null) {
                    try {
                        val jsonObject =
                            Json.decodeFromString(JsonElement.serializer(), responseString).jsonObject
                        val errorsJsonArray = jsonObject["errors"]?.jsonArray
                        // Only the first error counts. A missing errors key or an empty array
                        // throws here and lands in the catch, which yields null.
                        val jsonError = errorsJsonArray?.get(0)?.jsonObject!!
                        val code = jsonError["code"]?.jsonPrimitive?.content
                        if (code != null) {
                            ret = app.api.error.ApiException2(code = code,
                                message = jsonError["message"]?.jsonPrimitive?.content,
                                stackTrace = jsonError["stack_trace"]?.jsonPrimitive?.content)
                        }
                    } catch (e2: Throwable) {
                        // An error body that can't be parsed yields no exception
                    }
                }
            }
            return ret
        }
    }

    override fun toString(): String {
        return "ApiException(code=$code, message=$message, stackTrace=$stackTrace)"
    }

    /**
     * Combines the three fields with the usual 31 multiplier, in line with equals, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (stackTrace?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiException2) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (stackTrace != other.stackTrace) return false

        return true
    }
}
