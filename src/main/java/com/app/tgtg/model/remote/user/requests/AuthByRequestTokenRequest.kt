package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logs in with the token of a login link opened on this device.
 */
@Serializable
data class AuthByRequestTokenRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("request_token") var requestToken: String? = null,
    @SerialName("user_id") var userId: String? = null,
    @SerialName("device_id") var deviceId: String? = null,
)
