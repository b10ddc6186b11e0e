/*
 * Decodes a token response via kotlinx.serialization, mapping snake_case JSON keys; absent keys
 * leave null strings or status code zero.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResult(
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerialName("refresh_token")
    var refreshToken: String? = null,
    var msg: String? = null,
    @SerialName("status_code")
    var statusCode: Int = 0
)
