/*
 * Holds a token refresh response read by kotlinx.serialization, mapping snake_case JSON keys to
 * nullable fields that stay null when absent.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResult (
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerialName("refresh_token")
    var refreshToken: String? = null,
    @SerialName("access_token_ttl_seconds")
    var accessTokenTtlSeconds: Long? = null
)
