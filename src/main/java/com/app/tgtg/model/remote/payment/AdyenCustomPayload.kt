/*
 * Wraps a stored payment method id with a type that defaults to "scheme", and serializes both to a
 * JSON string using the default Json instance.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AdyenCustomPayload(
    @Required
    val type: String = "scheme",
    val storedPaymentMethodId: String
) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
