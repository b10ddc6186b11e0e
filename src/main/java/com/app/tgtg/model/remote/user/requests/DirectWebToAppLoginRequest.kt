package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logs in with a token handed over from the web (a partner's link into the app).
 */
@Serializable
data class DirectWebToAppLoginRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("email") var email: String? = null,
    @SerialName("token") var token: String? = null,
)
