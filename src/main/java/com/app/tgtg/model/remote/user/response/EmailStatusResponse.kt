/*
 * Carries an account's email status plus current and pending addresses, decodable by both Gson and
 * kotlinx serialization.
 */
package com.app.tgtg.model.remote.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode as null.
 */
@Serializable
class EmailStatusResponse(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("current_email") val current_email: String? = null,
    @field:SerializedName("pending_email") val pending_email: String? = null,
)
