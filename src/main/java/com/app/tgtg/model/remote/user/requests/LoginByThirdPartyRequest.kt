/*
 * Request body for logging in through a provider; the keys are snake_case, and only accessToken
 * may be omitted, in which case it defaults to null.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginByThirdPartyRequest(
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerialName("device_type")
    var deviceType: String,
    @SerialName("provider")
    var provider: String
)
